package umlaut.ui.editors;

import java.util.Enumeration;

import javax.swing.JComboBox;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.repository.UmlStereotypeList;

/**
 * Used to display and modify data of an <b>Stereotype
 * Combo Box</b> object.
 */

public class StereotypeComboBox extends JComboBox {

	/**
	 * Constructs a ComboBox object with given list of StereotypeNodes
	 */

	public StereotypeComboBox(Enumeration stereotypes) {
		// The renderer shows "none" for any item that is not a StereotypeController.
		setRenderer(new StereotypeRenderer());

		// A null enumeration gives a box holding only "none".
		if (stereotypes != null) {
			while (stereotypes.hasMoreElements()) {
				addItem(stereotypes.nextElement());
			}
		}
		// add "none" to disassociate with stereotypes
		addItem("none");
		setEditable(false);
		// "none" is always the last entry and the initial selection.
		setSelectedItem("none");

		// show at most four rows in the popup
		setMaximumRowCount(4);
	}

	/**
	 * Constructs a ComboBox object for a conect ClassController object
	 */

	public StereotypeComboBox(ClassController classController) {
		this((UmlStereotypeList.getStereotypes(classController)).elements());
	}

	/**
	 * Constructs a ComboBox object for a conect Controller object
	 */

	public StereotypeComboBox(Controller modelNodeController) {
		this((UmlStereotypeList.getStereotypes(modelNodeController.getClassId())).elements());
	}

	/**
	 * Overwrites the JComboxBox getSelectedItem() method in order
	 * to return null if user has selected the spectial ("none") value.
	 */

	public Object getSelectedItem() {
		// "none", and anything else that is not a StereotypeController, comes back as null, so
		// callers read null as no stereotype.
		Object o = super.getSelectedItem();
		if (o instanceof  StereotypeController) {
			return o;
		} else {
			return null;
		}
	}
}
