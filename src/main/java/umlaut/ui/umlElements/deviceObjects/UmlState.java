/*
 * State view used for both simple and action states; it sets a fresh State user object, then runs
 * a first update.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.State;

public class UmlState extends UmlElement {

	public UmlState( NewDiagram diagram , ViewElementController a_controller ) {
		super(diagram,a_controller) ;
		setUserObject(new State());
		update(a_controller, null);

	}

}
