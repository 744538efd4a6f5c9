/*
 * Defines eight shared pseudo-state constants and hands them to the EnumerationKind base through
 * getImages, with UNKNOWN first and the others in declaration order.
 */
package umlaut.ui.datatypes;

public class PseudoStateKind extends EnumerationKind
{
    public static final PseudoStateKind UNKNOWN = new PseudoStateKind();
    public static final PseudoStateKind INITIAL = new PseudoStateKind();
    public static final PseudoStateKind DEEP_HISTORY = new PseudoStateKind();
    public static final PseudoStateKind SHALLOW_HISTORY = new PseudoStateKind();
    public static final PseudoStateKind JOIN = new PseudoStateKind();
    public static final PseudoStateKind FORK = new PseudoStateKind();
    public static final PseudoStateKind BRANCH = new PseudoStateKind();
    public static final PseudoStateKind FINAL = new PseudoStateKind();

    /**
     * Declared after every constant, because static fields initialise in text order and an earlier
     * array would capture nulls. The position of each entry is the order getImages exposes, so
     * adding a kind means adding it here too.
     */
    protected static final PseudoStateKind[] images = { UNKNOWN, INITIAL, DEEP_HISTORY, SHALLOW_HISTORY, JOIN, FORK, BRANCH, FINAL}; 
    
    public EnumerationKind[] getImages() { return images; }
}
