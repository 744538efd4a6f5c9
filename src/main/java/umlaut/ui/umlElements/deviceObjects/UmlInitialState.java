/*
 * Initial-state figure drawn by an InitialState user object, which the constructor sets and then
 * fills from the controller through update(c,null).
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.InitialState;

public class UmlInitialState extends UmlElement {

    public UmlInitialState(NewDiagram d,ViewElementController c) {
        super(d,c);
        setUserObject(new InitialState()); 
         update( c,null);
    }
}
