/*
 * Defines five shared parameter direction constants and hands them to the EnumerationKind base, in
 * declaration order, through getImages.
 */
package umlaut.ui.datatypes;

public class ParameterDirectionKind extends EnumerationKind
{
    public static final ParameterDirectionKind UNKNOWN = new ParameterDirectionKind();
    public static final ParameterDirectionKind IN = new ParameterDirectionKind();
    public static final ParameterDirectionKind IN_OUT = new ParameterDirectionKind();
    public static final ParameterDirectionKind OUT = new ParameterDirectionKind();
    public static final ParameterDirectionKind RETURN = new ParameterDirectionKind();

    /**
     * Order here is the order getImages reports. It comes after the constants so that no slot
     * holds null during static initialisation.
     */
    protected static final ParameterDirectionKind[] images = { UNKNOWN, IN, IN_OUT, OUT, RETURN };

    public EnumerationKind[] getImages() { return images; }
}
