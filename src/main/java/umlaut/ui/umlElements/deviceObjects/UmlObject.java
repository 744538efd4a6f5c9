/*
 * Shows a model object with a UserObject drawing, filled from its controller once at construction.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.UserObject;

public class UmlObject extends UmlElement {

	public UmlObject(NewDiagram dia, ViewElementController c) {
        super(dia, c);
        this.setUserObject(new UserObject());
        update(c, null);
    }

}
