/*
 * Class-diagram variant of the generic association state. It accepts an endpoint only when that
 * view element's model is a ClassifierController, and its newAssociation hook does nothing.
 */
package umlaut.ui.diagrams.classDiagram;

import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

public class AssociationState extends umlaut.ui.diagrams.stateMachine.AssociationState {

    public AssociationState(BasicStateMachine stateMachine) {
        super(stateMachine);
    }

    protected void newAssociation(ViewElementController fromElement, ViewElementController toElement) {

    }

    /**
     * The test applies to the element's model, not to the view element, so any classifier subtype
     * qualifies.
     */
    protected boolean hasFromRightType(ViewElementController e) {
        return (e.getModel() instanceof ClassifierController);
    }

    protected boolean hasToRightType(ViewElementController e) {
        return (e.getModel() instanceof ClassifierController);
    }
}
