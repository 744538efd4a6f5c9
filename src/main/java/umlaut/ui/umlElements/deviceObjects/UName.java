/*
 * Stacks a stereotype field above a name field for one controller, and passes color changes on to
 * both. The stereotype field follows the controller's stereotype list: it is bound to the
 * stereotype at the event index, or emptied when the stereotype is removed. Both fields update
 * themselves from model listeners.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.controllers.Controller;

public class UName extends JPanel {
	public UName(Controller aModel) {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setOpaque(true);
		// This call runs before either field exists, which is why the color setters below check
		// for null.
		setBackground(Color.white);
		stereotype = new StereotypeTextField(this, aModel);
		add(stereotype);
		name = new UNameTextField(aModel);
		add(name);
	}

	public void setSelected(boolean isSelected) {
		stereotype.setSelected(isSelected);
		name.setSelected(isSelected);
	}

	public void setForeground(Color fg) {
		super.setForeground(fg);
		if (name != null)
			name.setForeground(fg);
		if (stereotype != null)
			stereotype.setForeground(fg);
	}

	public void setBackground(Color bg) {
		super.setBackground(bg);
		if (name != null)
			name.setBackground(bg);
		if (stereotype != null)
			stereotype.setBackground(bg);
	}
	/////////////////////////////////////////////////////////////////////////////
	private static class StereotypeTextField extends UStereotypeTextField implements ListDataListener {
		public StereotypeTextField(UName owner, Controller aModel) {
			// The field starts bound to the current stereotype, which may be null. It listens both
			// to that stereotype node and to the controller's stereotype list.
			super(aModel.getStereotype());
			this.owner = owner;
			if (aModel.getStereotype() != null) {
				aModel.getStereotype().addModelNodeListener(this);
			}
			aModel.stereotype.addListDataListener(this);
		}
		public void contentsChanged(ListDataEvent e) {
			int index = e.getIndex0();
			// A valid interval rebinds the field to the entry at index0. An empty interval, with
			// index1 below index0, clears it.
			if (e.getIndex1() >= index) {
				getModel().removeModelNodeListener(this);
				setModel((Controller) ((ListModel) e.getSource()).getElementAt(index));
			} else {
				setModel(null);
			}
		}
		public void intervalAdded(ListDataEvent e) {
			int index = e.getIndex0();
			// The previous stereotype may be null when the first one is added or the last one was
			// removed, unlike in the other two handlers.
			if (getModel() != null) {
				getModel().removeModelNodeListener(this);
			}
			setModel((Controller) ((ListModel) e.getSource()).getElementAt(index));
		}

		public void intervalRemoved(ListDataEvent e) {
			int index = e.getIndex0();
			// A removal always empties the field, since at most the one bound stereotype is shown.
			getModel().removeModelNodeListener(this);
			setModel(null);
		}

		private final UName owner;
	}
	/////////////////////////////////////////////////////////////////////////////
	private UTextField properties = new UTextField();
	private UNameTextField name;
	private StereotypeTextField stereotype;
}
