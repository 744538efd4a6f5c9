package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

import umlaut.ui.datatypes.EnumerationKind;

public class EnumerationKindCellEditor extends DefaultCellEditor {
    public EnumerationKindCellEditor(EnumerationKind kind) {
        // The table cell edits through a combo box built for the given enumeration kind.
        super(new EnumerationKindComboBox(kind));
    }
    
    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column) {
            // Returns the combo box as it stands, so its current selection is not set from the
            // cell value.
            return getComponent();
    }        
}
