/*
 * Defines three shared ordering constants and hands them to the EnumerationKind base through
 * getImages.
 */
package umlaut.ui.datatypes;

public class OrderingKind extends EnumerationKind
{
    public static final OrderingKind UNKNOWN = new OrderingKind();
    public static final OrderingKind ORDERED = new OrderingKind();
    public static final OrderingKind UNORDERED = new OrderingKind();

    /**
     * Follows the constants so static initialisation has already built every instance it lists.
     */
    protected static final OrderingKind[] images = { UNKNOWN, ORDERED, UNORDERED };
    
    public EnumerationKind[] getImages() { return images; }

}
