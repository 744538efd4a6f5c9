/*
 * State machine for class diagrams that adds an inheritance state and an association state, both
 * created during field initialisation with this machine as their owner.
 */
package umlaut.ui.diagrams.classDiagram;

import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

public class ClassDiagramStateMachine extends BasicStateMachine {

    public InheritanceState INHERITANCE_STATE = new InheritanceState(this);
    public AssociationState ASSOCIATION_STATE = new AssociationState(this);

    public ClassDiagramStateMachine(ClassDiagram diagram) {
        super(diagram);
    }
}
