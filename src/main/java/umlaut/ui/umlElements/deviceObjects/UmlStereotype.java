/*
 * View for a stereotype that sets a fresh Stereotype user object, then runs one update from its
 * controller with a null argument.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.Stereotype;

public class UmlStereotype extends UmlElement {

	public UmlStereotype( NewDiagram diagram , ViewElementController a_controller ) {
		super(diagram,a_controller) ;
		setUserObject(new Stereotype());
		update(a_controller, null);
	}

}
