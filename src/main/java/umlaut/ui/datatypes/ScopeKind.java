/*
 * Defines three shared scope constants and hands them to the EnumerationKind base through
 * getImages.
 */
package umlaut.ui.datatypes;

public class ScopeKind extends EnumerationKind
{
    public static final ScopeKind UNKNOWN = new ScopeKind();
    public static final ScopeKind CLASSIFIER = new ScopeKind();
    public static final ScopeKind INSTANCE = new ScopeKind();

    /**
     * Follows the constants so each entry is a built instance when the array is filled.
     */
    protected static ScopeKind[] images = {UNKNOWN, CLASSIFIER, INSTANCE};

    public EnumerationKind[] getImages() { return images; }

}
