/*
 * View for a shallow-history pseudo-state that attaches a fresh ShallowHistoryState user object,
 * then runs one update from its controller.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.ShallowHistoryState;

public class UmlShallowHistoryState extends UmlElement {

	public UmlShallowHistoryState( NewDiagram diagram , ViewElementController a_controller ) {
		super(diagram,a_controller) ;
		setUserObject(new ShallowHistoryState());
		update(a_controller, null);
	}

}
