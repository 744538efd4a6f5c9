/*
 * Lists only the attribute entries of a classifier's feature association, each shown as text. A
 * private list model copies the AttributeController entries and stays in step with the source
 * through list-data events. The renderer picks its colors from the owner's background, which
 * setSelected switches between red and blue.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.editors.NodeRenderer;

public class UAttributes extends JList {

	public UAttributes(ClassifierController classifierController) {
		super();
		setModel(new UAttributesModel(this, classifierController.feature));
		setCellRenderer(new UAttributesCellRenderer(this));
	}
	/////////////////////////////////////////////////////////////////////////////
	static private class UAttributesCellRenderer extends UTextField implements ListCellRenderer {

		public UAttributesCellRenderer(UAttributes p) {
			super();
			owner = p;
		}

		public Component getListCellRendererComponent(
													  JList list,
													  Object value, // value to display
													  int index, // cell index
													  boolean isSelected, // is the cell selected
													  boolean cellHasFocus)
		// does the cell have focus
		{
			// A selected cell shows white text on the owner color, and every other cell shows
			// owner-colored text on white. The color is read while rendering, so a later
			// setSelected changes how cells are drawn from then on.
			setForeground(isSelected ? Color.white : owner.background);
			setBackground(isSelected ? owner.background : Color.white);
			setText(NodeRenderer.toString((Controller) value));
			return this;
		}
		private final UAttributes owner;
	}
	/////////////////////////////////////////////////////////////////////////////
	static private class UAttributesModel extends DefaultListModel implements ListDataListener {
		public UAttributesModel(UAttributes owner, Association source) {
			super();
			this.owner = owner;
			this.source = source;
			// Only AttributeController entries are copied, so operations and other features of the
			// source never appear.
			for (int i = 0; i < source.getSize(); i++) {
				if (source.getElementAt(i) instanceof AttributeController) {
					addElement(source.getElementAt(i));
				}
			}
			// The listener is registered after the first copy, so later source changes keep the
			// list in step.
			source.addListDataListener(this);
		}

		/**
		 * The whole list is rebuilt from the whole source, so entries outside index0..index1 are
		 * kept.
		 */
		public void contentsChanged(ListDataEvent e) {
			ListModel model = (ListModel) e.getSource();
			clear();
			for (int i = 0; i < model.getSize(); i++) {
				if (model.getElementAt(i) instanceof AttributeController) {
					addElement(model.getElementAt(i));
				}
			}
		}

		public void intervalAdded(ListDataEvent e) {
			ListModel model = (ListModel) e.getSource();
			// Matching entries are appended at the end, whatever their source index. If attrB is
			// added at index 0 to a source of [op, attrA], the list becomes [attrA, attrB].
			for (int i = e.getIndex0(); i <= e.getIndex1(); i++) {
				if (model.getElementAt(i) instanceof AttributeController) {
					addElement(model.getElementAt(i));
				}
			}
		}

		/**
		 * The removed entries have already left the source, so the entries that the source no
		 * longer holds are the ones to drop.
		 */
		public void intervalRemoved(ListDataEvent e) {
			Vector held = (Vector) source.getRhsObjects();
			// The scan runs from the end, so each removal leaves the indices still to be checked
			// unchanged.
			for (int i = getSize() - 1; i >= 0; i--) {
				if (!held.contains(getElementAt(i))) {
					removeElementAt(i);
				}
			}
		}
		private Association source;
		private final UAttributes owner;
	}
	/////////////////////////////////////////////////////////////////////////////
	public void setSelected(boolean selected) {
		background = selected ? Color.red : Color.blue;
	}
	/////////////////////////////////////////////////////////////////////////////
	private JList list = new JList();
	private Color background = Color.blue;
}
