/*
 * One renderer serves JList or JComboBox cells and JTable cells alike, showing an EnumerationKind
 * as the text EnumerationString produces for it. Both methods reuse this same label and ignore
 * selection and focus.
 */
package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;

import umlaut.ui.datatypes.EnumerationKind;
import umlaut.ui.datatypes.EnumerationString;

public class EnumerationKindRenderer extends DefaultTableCellRenderer implements ListCellRenderer {

    public EnumerationKindRenderer() {
        super();
        // Opaque so the label paints its own background in list and table cells.
        setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // The value must be an EnumerationKind, or the cast fails.
        setText(EnumerationString.toString((EnumerationKind) value));
        return this;
    }
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setText(EnumerationString.toString((EnumerationKind) value));
        return this;
    }
}
