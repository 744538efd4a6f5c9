/*
 * Inheritance variant of the class-diagram association state. It narrows both endpoint checks to
 * models that are GeneralizableController, and its newAssociation override is empty, so reaching
 * it creates nothing.
 */
package umlaut.ui.diagrams.classDiagram;

import umlaut.ui.controllers.GeneralizableController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

public class InheritanceState extends AssociationState {

    public InheritanceState(BasicStateMachine stateMachine) {
        super(stateMachine);
    }

    protected void newAssociation(ViewElementController fromElement, ViewElementController toElement) {

    }

    protected boolean hasFromRightType(ViewElementController e) {
        return (e.getModel() instanceof GeneralizableController);
    }

    protected boolean hasToRightType(ViewElementController e) {
        return (e.getModel() instanceof GeneralizableController);
    }
}
