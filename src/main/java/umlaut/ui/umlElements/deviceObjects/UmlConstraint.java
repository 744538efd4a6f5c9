/*
 * Constraint figure drawn by a Constraint user object, which the constructor sets and then fills
 * from the controller through update(c,null).
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.Constraint;

public class UmlConstraint extends UmlElement {
        
    public UmlConstraint( NewDiagram d,ViewElementController c) {
        super(d, c);    
        setUserObject(new Constraint());
         update(c,null);
    }
}
