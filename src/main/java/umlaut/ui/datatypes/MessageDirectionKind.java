/*
 * Defines three shared message direction constants and hands them to the EnumerationKind base, in
 * declaration order, through getImages.
 */
package umlaut.ui.datatypes;

public class MessageDirectionKind extends EnumerationKind
{
    public static final MessageDirectionKind UNKNOWN = new MessageDirectionKind();
    public static final MessageDirectionKind ACTIVATION = new MessageDirectionKind();
    public static final MessageDirectionKind RETURN = new MessageDirectionKind();

    /**
     * Declared after the constants, so static initialisation in text order fills each slot with a
     * built instance rather than null.
     */
    protected static final MessageDirectionKind[] images = { UNKNOWN, ACTIVATION, RETURN };

    public EnumerationKind[] getImages() { return images; }
}
