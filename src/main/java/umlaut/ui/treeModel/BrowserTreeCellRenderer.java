/*
 * One renderer shared by trees, lists and tables. All three entry points pass to component(value,
 * selected), which sets the colors, icon and text and styles the font, then returns this same
 * instance.
 */
package umlaut.ui.treeModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.EventObject;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeCellRenderer;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.editors.NodeRenderer;
import umlaut.ui.treeNodes.IconManager;

public class BrowserTreeCellRenderer extends DefaultTreeCellRenderer implements ListCellRenderer, TableCellRenderer {
    public BrowserTreeCellRenderer() {
			setOpaque(true);
    }
		
		public boolean isCellEditable(EventObject e) {
			return true;
		}
		
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
			return component(value, sel); 
		}
		
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			return component(value, isSelected);
		}			

		public Component getTableCellRendererComponent(JTable table,  Object value, boolean isSelected,  boolean hasFocus,  int row,  int column) {
			return component(value, isSelected);
		}			
		
		private Component component(Object value, boolean selected) {			
			Controller ctrl=(Controller) value;
			// Selected cells are white on blue, others blue on white.
			setBackground(selected?Color.blue:Color.white);
			setForeground(selected?Color.white:Color.blue);
			setIcon(IconManager.getIcon(ctrl));
			setText(NodeRenderer.toString(ctrl));
			// Styles combine by bitwise OR: an abstract classifier is italic, an active class is
			// bold, and one that is both is bold italic.
			if (getFont()!=null) {
				int style=Font.PLAIN;
				if (ctrl instanceof ClassifierController) {
					if (((ClassifierController) ctrl).isAbstract()) style|=Font.ITALIC;
				}
				if (ctrl instanceof ClassController) {
					if (((ClassController) ctrl).isActive()) style|=Font.BOLD;
				}
				// deriveFont replaces the whole style, so a style left from the previous cell is
				// dropped.
				setFont(getFont().deriveFont(style));
			}
			return this;
		}
}
