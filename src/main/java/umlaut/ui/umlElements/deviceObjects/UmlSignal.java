/*
 * View for a signal that sets a fresh Signal user object, then runs one update from its controller
 * with a null argument.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.Signal;

public class UmlSignal extends UmlElement {

	public UmlSignal( NewDiagram diagram , ViewElementController a_controller ) {
		super(diagram,a_controller) ;
		setUserObject(new Signal());
		update(a_controller, null);

		}

}
