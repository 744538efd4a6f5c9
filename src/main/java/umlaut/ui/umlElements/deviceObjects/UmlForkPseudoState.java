/*
 * Fork pseudo-state figure drawn as a horizontal synchronization bar, the same user object a join
 * uses, and filled from the controller by update(c,null).
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.HorizontalSynchronizationBar;

public class UmlForkPseudoState extends UmlElement {
    public UmlForkPseudoState( NewDiagram d,ViewElementController c) {
        super(d, c);    
        setUserObject(new HorizontalSynchronizationBar());   
        update(c,null); 
    }
}
