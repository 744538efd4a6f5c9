/*
 * Final-state figure drawn by a FinalState user object, which the constructor sets and then fills
 * from the controller through update(c,null).
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.FinalState;

public class UmlFinalState extends UmlElement {
        
    public UmlFinalState( NewDiagram d,ViewElementController c) {
        super(d, c);    
        setUserObject(new FinalState());
        update(c,null);
    }
}
