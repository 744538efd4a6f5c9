/*
 * Diagram figure for an actor. It builds the element base from the diagram and controller,
 * attaches an Actor user object, and then runs update once so the figure shows the controller's
 * current state.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.Actor;

/**
 * Swing component for a UML actor.
 */
public class UmlActor extends UmlElement {

    /**
     * Create a UmlActor.
     */
    public UmlActor(NewDiagram frame, ViewElementController controller) {
        super(frame, controller);

        setUserObject(new Actor());

        update(controller,null);
    }

}
