/*
 * Table cell editor that edits a cell through an EnumerationKindComboBox built from the given
 * enumeration kind, leaving value transfer and stop-editing handling to DefaultCellEditor.
 */
package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

import umlaut.ui.datatypes.EnumerationKind;

public class EnumerationKindCellEditor extends DefaultCellEditor {
    public EnumerationKindCellEditor(EnumerationKind kind) {
        // The combo box is created once per editor and reused for every cell this editor serves.
        super(new EnumerationKindComboBox(kind));
    }
    
    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column) {
            // The combo box selects the cell's value before it is returned.
            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }        
}
