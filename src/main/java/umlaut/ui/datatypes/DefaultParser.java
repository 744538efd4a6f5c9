/*
 * Turns text into datatypes: multiplicities and the names of enumeration kinds. parseMultiplicity
 * splits the image on a range separator (default ",") and each piece on a bound separator (default
 * ".."), with "*" standing for Integer.MAX_VALUE. Each enumeration parser looks the string up in a
 * local name table whose positions match the kind's images array, so the empty string gives
 * UNKNOWN. Text that matches no name throws IllegalArgumentException.
 */
package umlaut.ui.datatypes;

public class DefaultParser {

// ============================================================================

    private static int parseMultiplicityBound(String bound) {
        // Any other text goes to Integer.parseInt, which throws NumberFormatException for
        // non-digits, surrounding spaces or an empty string.
        if (bound.equals("*"))
            return Integer.MAX_VALUE;
        else return Integer.parseInt(bound);
    }
    public static MultiplicityRange parseMultiplicityRange(String range, String separator) {    
        int lower = 0;
        int upper = 0;

        // With "..", "0..*" gives lower 0 and upper Integer.MAX_VALUE, and "2..5" gives 2 and 5.
        int separatorOffset = range.indexOf(separator);
        if (separatorOffset >= 0) {
            lower = parseMultiplicityBound(range.substring(0, separatorOffset));
            upper = parseMultiplicityBound(range.substring(separatorOffset + separator.length()));
        } else {
            upper = parseMultiplicityBound(range);
            // A bound with no separator stands for both ends: "3" gives 3..3, while "*" gives
            // 0..MAX_VALUE rather than MAX_VALUE..MAX_VALUE.
            if (upper == Integer.MAX_VALUE)
                lower = 0;
            else lower = upper;
        }
        return new MultiplicityRange(lower, upper);
    }
    public static Multiplicity parseMultiplicity(String image) {
        return parseMultiplicity(image, ",", "..");
    }
    public static Multiplicity parseMultiplicity(String image, String rangeSeparator, String boundSeparator) {
        Multiplicity multiplicity = new Multiplicity();

        int begin = 0;
        int end = 0;

        // For "1,3..5": indexOf(",", 1) finds 1, so "1" is parsed and begin becomes 2; the next
        // search returns -1, which is below begin, so the loop ends. begin skips only one
        // character, so the range separator must be one character long.
        while ((end = image.indexOf(rangeSeparator, end + 1)) >= begin) {
            multiplicity.addRange(parseMultiplicityRange(image.substring(begin, end), boundSeparator));
            begin = end + 1;
        }
        // The text after the last separator is always parsed, so an empty image reaches
        // parseInt("") and fails.
        multiplicity.addRange(parseMultiplicityRange(image.substring(begin), boundSeparator));
        
        return multiplicity;
    }     
    
// ============================================================================

    public static AggregationKind parseAggregationKind(String string) throws IllegalArgumentException {
        final String[] strings = {"", "none", "aggregate", "composite"};
        // Positions must line up with AggregationKind.images: "aggregate" sits at index 2, so it
        // returns images[2], which is AGGREGATE.
        return (AggregationKind)parseEnumerationKind(string, strings, AggregationKind.images);
    }
    public static CallConcurrencyKind parseCallConcurrencyKind(String string) throws IllegalArgumentException {
        final String[] strings = {"", "concurrent", "guarded", "sequential"};
        return (CallConcurrencyKind)parseEnumerationKind(string, strings, CallConcurrencyKind.images);
    }
    public static ChangeableKind parseChangeableKind(String string) throws IllegalArgumentException {
        final String[] strings = {"", "changeable", "frozen", "addOnly"};
        return (ChangeableKind)parseEnumerationKind(string, strings, ChangeableKind.images);
    }    
    public static DiagramKind parseDiagramKind(String string) throws IllegalArgumentException {
        final String[] strings = {"", "class", "implementation", "statechart", "useCase", "collaboration", "sequence"}; 
        return (DiagramKind)parseEnumerationKind(string, strings, DiagramKind.images);
    }    
    /**
     * A linear search with exact, case-sensitive matching; a null string throws
     * NullPointerException from equals.
     */
    private static EnumerationKind parseEnumerationKind(String string, String[] strings, EnumerationKind[] kinds) throws IllegalArgumentException {
        for (int i = 0; i < strings.length; ++i) {
            if (string.equals(strings[i]))
                return kinds[i];
        }
        // The quoted input becomes the exception message, so callers can show which text was
        // rejected.
        throw new IllegalArgumentException("\"" + string + "\"");
    }    
    public static OrderingKind parseOrderingKind(String string) throws IllegalArgumentException {
        final String[] strings = {"", "ordered", "unordered"};
        return (OrderingKind)parseEnumerationKind(string, strings, OrderingKind.images);
    }
    public static ParameterDirectionKind parseParameterDirectionKind(String string) throws IllegalArgumentException {
        // Five names map to ParameterDirectionKind.images by index, so that array needs at least
        // five entries in the same order.
        final String[] strings = {"", "in", "inout", "out", "return"};
        return (ParameterDirectionKind)parseEnumerationKind(string, strings, ParameterDirectionKind.images);
    }
    public static PseudoStateKind parsePseudoStateKind(String string) throws IllegalArgumentException {
        // Eight names, from "" to "final", are matched by index against PseudoStateKind.images.
        final String[] strings = {"", "initial", "deepHistory", "shallowHistory", "join", "fork", "branch", "final"};
        return (PseudoStateKind)parseEnumerationKind(string, strings, PseudoStateKind.images);
    }    
    public static ScopeKind parseScopeKind(String string) throws IllegalArgumentException {
        final String[] strings = {"", "classifier", "instance"};
        return (ScopeKind)parseEnumerationKind(string, strings, ScopeKind.images);
    }    
    public static SynchronousKind parseSynchronousKind(String string) throws IllegalArgumentException {
        final String[] strings = {"", "synchronous", "asynchronous"};
        return (SynchronousKind)parseEnumerationKind(string, strings, SynchronousKind.images);
    }    
    public static VisibilityKind parseVisibilityKind(String string) throws IllegalArgumentException {
        final String[] strings = {"", "public", "protected", "private"};
        return (VisibilityKind)parseEnumerationKind(string, strings, VisibilityKind.images);
    }

// ============================================================================

}
