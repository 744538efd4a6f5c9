/*
 * Table cell editor that lets the user pick a classifier from a combo box filled from the
 * namespace around the given context.
 */
package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

import umlaut.ui.controllers.Controller;

public class ClassifierCellEditor extends DefaultCellEditor {
	public ClassifierCellEditor(Controller context){
		super(new ClassifierComboBox(context));
	}
	
	public Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int row,int column){
		((JComboBox)getComponent()).setSelectedItem(value);
		// The cell's current value is selected first, so the combo box opens on the existing
		// choice.
		return super.getTableCellEditorComponent(table,value,isSelected,row,column);
	}
	
}
