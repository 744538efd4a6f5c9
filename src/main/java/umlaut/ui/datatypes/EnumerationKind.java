/*
 * Base for enumeration types whose values are shared instances. Each subclass returns its full
 * value array from getImages, and the ListModel methods expose that array so Swing list components
 * can offer the choices. Listeners are accepted but never stored or notified.
 */
package umlaut.ui.datatypes;

import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

public abstract class EnumerationKind extends DataType implements ListModel {
    
// ----------------------------------------------------------------------------

    public abstract EnumerationKind[] getImages();

// ============================================================================
//
//    ListModel interface
//
// ============================================================================

    public void addListDataListener(ListDataListener l) {
    }
    public void removeListDataListener(ListDataListener l) {
    }
    public int getSize() {
        // The size is the length of the subclass's images array, UNKNOWN included.
        return getImages().length;
    }
    public Object getElementAt(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return getImages()[index];
    }
    
// ============================================================================

}
