/*
 * Defines three shared operation direction constants and hands them to the EnumerationKind base,
 * in declaration order, through getImages.
 */
package umlaut.ui.datatypes;

public class OperationDirectionKind extends EnumerationKind
{
    public static final OperationDirectionKind UNKNOWN = new OperationDirectionKind();
    public static final OperationDirectionKind PROVIDE = new OperationDirectionKind();
    public static final OperationDirectionKind REQUIRE = new OperationDirectionKind();

    /**
     * Placed after the constants, so each array slot receives an initialised instance.
     */
    protected static final OperationDirectionKind[] images = { UNKNOWN, PROVIDE, REQUIRE };

    public EnumerationKind[] getImages() { return images; }
}
