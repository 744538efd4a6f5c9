/*
 * View for a use case that sets a fresh UseCase user object, then runs one update from its
 * controller with a null argument.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.UseCase;

public class UmlUseCase extends UmlElement {

	public UmlUseCase( NewDiagram diagram , ViewElementController a_controller ) {
		super(diagram,a_controller) ;
		setUserObject(new UseCase());
		update(a_controller, null);
	}

}
