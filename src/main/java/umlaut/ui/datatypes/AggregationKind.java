/*
 * Defines four shared AggregationKind instances, which are compared by identity. The images array
 * lists them in the order that DefaultParser's string table for this kind relies on, so reordering
 * it changes parsing.
 */
package umlaut.ui.datatypes;

public class AggregationKind extends EnumerationKind {
    
// ============================================================================

    public static final AggregationKind UNKNOWN    = new AggregationKind();
    public static final AggregationKind NONE       = new AggregationKind();
    public static final AggregationKind AGGREGATE  = new AggregationKind();
    public static final AggregationKind COMPOSITE  = new AggregationKind();

// ----------------------------------------------------------------------------

    protected static final AggregationKind[] images = {UNKNOWN, NONE, AGGREGATE, COMPOSITE};
    public EnumerationKind[] getImages() {
        return images;
    }

// ============================================================================
}
