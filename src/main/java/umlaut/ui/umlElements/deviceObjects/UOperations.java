/*
 * Shows a classifier's operations as a Swing list. The constructor gives the list a private model
 * that copies only the OperationController entries from the classifier's feature association. The
 * model also registers as a listener on that association, so later additions, removals and changes
 * there are mirrored into the copy. A private cell renderer draws each entry as a label holding
 * NodeRenderer's text for the controller. The renderer's colours come from the owner's background
 * field, which setSelected switches between red and blue.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.editors.NodeRenderer;

/**
 * Swing component for display of the operations belonging to a classifier.
 */
public class UOperations extends JList {


    /**
     * Create a UOperations object showing the contents of a list of operations.
     */
    public UOperations(ClassifierController controller) {
        // The model copies the feature association as it is now and then listens for changes, so
        // the list keeps in step without being rebuilt.
        setModel(new UOperationsModel(this, controller.feature));
        setCellRenderer(new UOperationsCellRenderer(this));
    }

    private static class UOperationsCellRenderer extends UTextField implements ListCellRenderer {
        private final UOperations owner;
        public UOperationsCellRenderer(UOperations owner) {
            this.owner = owner;
        }
        public Component getListCellRendererComponent(
                                             JList list, Object value,
                                             int index,  boolean isSelected,
                                             boolean cellHasFocus) {
            // A selected row swaps the colours: the owner's current colour becomes the fill and
            // the text turns white, so a selected row in a selected figure has red fill and white
            // text.
            setForeground(isSelected? Color.white : owner.background);
            setBackground(isSelected? owner.background : Color.white);
            // Model entries are cast to Controller to get NodeRenderer's text for them.
            setText(NodeRenderer.toString((Controller) value));
            return this;
        }
    }

    /**
     * Only the colour the renderer reads is changed, and nothing here asks for a repaint, so cells
     * take the new colour when they are next drawn.
     */
    public void setSelected(boolean newState) {
        background = newState? Color.red : Color.blue;
    }

    /**
     * Blue is the unselected colour.
     */
    private Color background = Color.blue;
    
    private static class UOperationsModel
        extends DefaultListModel
        implements ListDataListener {

        /**
         * Kept so intervalRemoved can compare this copy against what the source still holds.
         */
        private Association source;
        private final UOperations owner;
        
        public UOperationsModel(UOperations owner, Association operationSource) {
            this.owner = owner;

            source = operationSource;
            // Entries of other kinds are skipped, so indices in this copy do not match indices in
            // the source.
            for (int i = 0; i < operationSource.getSize(); i++) {
                if (operationSource.getElementAt(i) instanceof OperationController) {
                    addElement(operationSource.getElementAt(i));
                }
            }

            // The listener is registered after the initial copy, so each later event describes a
            // change from the state already copied.
            operationSource.addListDataListener(this);
        }

        public void contentsChanged(ListDataEvent event) {
            // The event source is assumed to be a ListModel; any other source makes the cast
            // throw.
            ListModel eventSource = (ListModel) event.getSource();
            // The whole copy is cleared and the whole source re-read, so operations outside
            // index0..index1 stay in the list.
            clear();

            for (int i = 0; i < eventSource.getSize(); i++) {
                if (eventSource.getElementAt(i) instanceof OperationController) {
                    addElement(eventSource.getElementAt(i));
                }
            }
        }

        public void intervalAdded(ListDataEvent event) {
            ListModel eventSource = (ListModel) event.getSource();
            // Index0 to index1 is inclusive, and the added operations are appended at the end of
            // this copy, whatever their position in the source.
            for (int i = event.getIndex0(); i <= event.getIndex1(); i++) {
                if (eventSource.getElementAt(i) instanceof OperationController) {
                    addElement(eventSource.getElementAt(i));
                }
            }
        }

        public void intervalRemoved(ListDataEvent event) {
            // The removed operations have already left the source, so the entries that the source
            // no longer holds are the ones to drop.
            Vector held = (Vector) source.getRhsObjects();
            // The entries are walked from the end so that each removal leaves the indices still to
            // be visited unchanged. For example, with three entries, removing index 2 leaves 0 and
            // 1 in place. The held list must be a Vector, and contains compares entries with
            // equals.
            for (int i = getSize() - 1; i >= 0; i--) {
                if (!held.contains(getElementAt(i))) {
                    removeElementAt(i);
                }
            }
        }
    }
}
