/*
 * Renders stereotypes both as list or combo-box rows and as table cells. Each row shows the
 * stereotype's name, and any other value shows "none". Table cells reuse the list path.
 */
package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;

import umlaut.ui.controllers.StereotypeController;

/**
 * Used to display data of an <b>Stereotype
 * Combo Box</b> object.
 */

public class StereotypeRenderer extends DefaultTableCellRenderer implements ListCellRenderer {

	/**
	 * Constructs a ComboBox object with given list of StereotypeNodes
	 */

	public StereotypeRenderer() {
		super();
		setOpaque(true);
	}

   public Component getListCellRendererComponent(	JList list,
													Object value,
													int index,
					 								boolean isSelected,
													boolean cellhasFocus) {

		// Any other value, such as null or the "none" string a StereotypeComboBox adds, shows as
		// "none".
		if (!(value instanceof StereotypeController)) {
	  		setText("none");
		} else {
	  		setText(((StereotypeController) value).getName());
		}
		return this;
	}

   public Component getTableCellRendererComponent(	JTable table,
													Object value,
													boolean isSelected,
													boolean hasFocus,
													int row,
													int column) { 
	   // The list method reads only value, so the null list, index 0 and the selection and focus
	   // flags change nothing.
	   return getListCellRendererComponent(	null,
											value,
											0,
											isSelected,
											hasFocus);
   } 
}
