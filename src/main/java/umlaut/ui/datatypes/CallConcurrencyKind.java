/*
 * Defines four shared CallConcurrencyKind values, which are compared by identity. images keeps
 * them in the same order as DefaultParser's names, from the empty string for UNKNOWN through
 * "sequential", because the parser maps by index.
 */
package umlaut.ui.datatypes;

public class CallConcurrencyKind extends EnumerationKind {
    
// ============================================================================

    public static final CallConcurrencyKind UNKNOWN     = new CallConcurrencyKind();
    public static final CallConcurrencyKind CONCURRENT  = new CallConcurrencyKind();
    public static final CallConcurrencyKind GUARDED     = new CallConcurrencyKind();
    public static final CallConcurrencyKind SEQUENTIAL  = new CallConcurrencyKind();

// ----------------------------------------------------------------------------

    protected static final CallConcurrencyKind[] images = {UNKNOWN, CONCURRENT, GUARDED, SEQUENTIAL};
    public EnumerationKind[] getImages() {
        return images;
    }

// ============================================================================
}
