package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

import umlaut.ui.controllers.ClassController;

/**
 * Used to display and modify data OnStereotypeComboBox of tables.
 */

public class StereotypeCellEditor extends DefaultCellEditor {

	/**
	 * Constructs a StereotypeCellEditor object.
	 *
	 * @param classController a ClassController object.
	 */

 	public StereotypeCellEditor(ClassController classController) {
		// A single combo box, filled with the stereotypes for this class, is reused for every cell
		// this editor edits.
		super(new StereotypeComboBox(classController));
 	}

	/**
	 * Overwrites the DefaultCelleditor.getTableCellEditorComponent method in order to
	 * select the correct display item in the cell editor's StereotypeComboBox when it is
	 * activated by the user.
	 */

	public Component getTableCellEditorComponent(	JTable table,
                                                Object value,
                                                boolean isSelected,
                                                int row,
                                                int column	) {
		((JComboBox) getComponent()).setSelectedItem(value);
		// The cell value is selected above, before the superclass hands the combo box to the
		// table, so it opens on the cell's current stereotype.
		return super.getTableCellEditorComponent(table,value,isSelected,row,column);
	}
}
