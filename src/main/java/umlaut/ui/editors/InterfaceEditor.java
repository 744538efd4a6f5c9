/*
 * An interface editor that adds nothing to ClassifierEditor; it only limits the constructor to an
 * InterfaceController.
 */
package umlaut.ui.editors;

import umlaut.ui.controllers.InterfaceController;

public class InterfaceEditor extends ClassifierEditor {

	public InterfaceEditor(InterfaceController controller) {
		super(controller);
	}

}
