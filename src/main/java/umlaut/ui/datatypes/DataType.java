package umlaut.ui.datatypes;

/**
    Base class for data types.
*/
public abstract class DataType {
    
// ----------------------------------------------------------------------------

    protected DataType() {
    }

// ============================================================================
}
