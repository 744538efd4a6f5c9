package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellRenderer;

import umlaut.ui.datatypes.Multiplicity;

/**
 * One opaque JLabel is reused to draw multiplicities in lists and tables. Each call resets its
 * text and returns the same label, ignoring the selection and focus flags.
 */
public class MultiplicityRenderer
extends JLabel
implements ListCellRenderer, TableCellRenderer
{
	public MultiplicityRenderer()
	{
		setOpaque(true);
	}
	
	public Component getListCellRendererComponent( JList list, Object value, int index,
	boolean isSelected, boolean hasFocus)
	{
		// Any other value, null included, shows "error !".
		if (value instanceof Multiplicity)
			setText(((Multiplicity)value).toString());
		else
			setText("error !");
		return this;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean 
	isSelected, boolean hasFocus, int row, int column)
	{
		if (value instanceof Multiplicity)
			setText(((Multiplicity)value).toString());
		else
			setText("error !");
		return this;
	}
}
