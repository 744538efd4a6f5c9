/*
 * One renderer for both combo box lists and table cells: a classifier is shown through
 * NodeRenderer.toString, and any other value, null included, as "<unspecified>".
 */
package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;

import umlaut.ui.controllers.ClassifierController;

public class ClassifierRenderer extends DefaultTableCellRenderer implements ListCellRenderer {
	public ClassifierRenderer(){
		// Opacity lets the renderer paint its own background in list popups and table cells.
		setOpaque(true);
	}
	/**
	 * The same instance is returned on every call, so the text is reset each time; the selection
	 * and focus flags are ignored.
	 */
	public Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus){
		if(value instanceof ClassifierController){
			setText(NodeRenderer.toString((ClassifierController)value));
		}
		else {
			setText("<unspecified>");
		}
		return this;
	}
	public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected, boolean hasFocus, int row, int column) {
		if(value instanceof ClassifierController){
			setText(NodeRenderer.toString((ClassifierController)value));
		}
		else {
			setText("<unspecified>");
		}
		return this;
	}
	
}
