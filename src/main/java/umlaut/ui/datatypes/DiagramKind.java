/*
 * Defines seven shared DiagramKind values, which are compared by identity. images lists them in
 * the order DefaultParser.parseDiagramKind relies on, so "class" at index 1 yields CLASS and
 * "sequence" at index 6 yields SEQUENCE. Changing the order changes parsing.
 */
package umlaut.ui.datatypes;

public class DiagramKind extends EnumerationKind {
    
// ============================================================================

    public static final DiagramKind UNKNOWN         = new DiagramKind();
    public static final DiagramKind CLASS           = new DiagramKind();
    public static final DiagramKind IMPLEMENTATION  = new DiagramKind();
    public static final DiagramKind STATE_CHART     = new DiagramKind();
    public static final DiagramKind USE_CASE        = new DiagramKind();
    public static final DiagramKind COLLABORATION   = new DiagramKind();
    public static final DiagramKind SEQUENCE        = new DiagramKind();

// ----------------------------------------------------------------------------

    protected static final DiagramKind[] images = {UNKNOWN, CLASS, IMPLEMENTATION, STATE_CHART, USE_CASE, COLLABORATION, SEQUENCE};
    public EnumerationKind[] getImages() {
        return images;
    }

// ============================================================================
}
