/*
 * Composite-state figure whose drawing is a CompositeState user object, filled from the controller
 * by update(c,null) once that object is set.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.CompositeState;

public class UmlCompositeState extends UmlCompositeElement {

    public UmlCompositeState(NewDiagram d,ViewElementController c) {
        super(d,c);
        setUserObject(new CompositeState());
         update(c,null);
    }
}
