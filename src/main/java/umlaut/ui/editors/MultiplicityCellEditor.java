/*
 * Table cell editor for multiplicities, built on an editable MultiplicityComboBox.
 */
package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

import umlaut.ui.datatypes.Multiplicity;

public class MultiplicityCellEditor extends DefaultCellEditor
{
	public MultiplicityCellEditor()
	{
		super(new MultiplicityComboBox());
	}
	
	public Component getTableCellEditorComponent(JTable table, Object value, 
	boolean isSelected, int row, int column)
	{
		((MultiplicityComboBox)getComponent()).setSelectedItem((Multiplicity)value);
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}
}
