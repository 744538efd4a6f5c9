/*
 * Defines four shared ChangeableKind values, which are compared by identity. The images order must
 * match DefaultParser's table, where index 3 "addOnly" yields ADD_ONLY.
 */
package umlaut.ui.datatypes;

public class ChangeableKind extends EnumerationKind {
    
// ============================================================================

    public static final ChangeableKind UNKNOWN     = new ChangeableKind();
    public static final ChangeableKind CHANGEABLE  = new ChangeableKind();
    public static final ChangeableKind FROZEN      = new ChangeableKind();
    public static final ChangeableKind ADD_ONLY    = new ChangeableKind();

// ----------------------------------------------------------------------------

    protected static final ChangeableKind[] images = {UNKNOWN, CHANGEABLE, FROZEN, ADD_ONLY};
    public EnumerationKind[] getImages() {
        return images;
    }

// ============================================================================
}
