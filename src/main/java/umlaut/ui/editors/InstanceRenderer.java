/*
 * Draws instances for both lists and tables with one component. InstanceController values get
 * NodeRenderer.toString, and anything else, including null, shows "<unspecified>". Both methods
 * ignore the selection and focus flags.
 */
package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;

import umlaut.ui.controllers.InstanceController;

public class InstanceRenderer extends DefaultTableCellRenderer implements ListCellRenderer {
	
	public InstanceRenderer() {
		super();
		// Opaque, so the component paints its own background.
		this.setOpaque(true);
	}
	
	public Component getListCellRendererComponent(JList list, Object value, int index,
		boolean isSelected, boolean cellHasFocus) {
		if (value instanceof InstanceController)
			setText(NodeRenderer.toString((InstanceController)value));
		else
			setText("<unspecified>");
		return this;
	}
			
	public Component getTableCellRendererComponent(JTable table,
							Object value,
							boolean isSelected,
							boolean hasFocus,
							int row,
							int column){
		if (value instanceof InstanceController)
			setText(NodeRenderer.toString((InstanceController)value));
		else
			setText("<unspecified>");
		return this;
	}
}
