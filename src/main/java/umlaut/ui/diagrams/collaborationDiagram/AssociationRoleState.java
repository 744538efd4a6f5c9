/*
 * Draws AssociationRoles on a collaboration diagram by filling in the hooks of AssociationState.
 * The two type checks accept an end only when its model is a ClassifierRoleController.
 * newAssociation then builds the role and its two end roles, attaches the role to the diagram's
 * collaboration and places it on the diagram. CollaborationDiagramStateMachine creates this state
 * in its constructor.
 */
package umlaut.ui.diagrams.collaborationDiagram;

import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AssociationEndRoleController;
import umlaut.ui.controllers.AssociationRoleController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.stateMachine.AssociationState;
import umlaut.ui.diagrams.stateMachine.BasicStateMachine;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * DiagramState handling when to draw an AssociationRole
 */
public class AssociationRoleState extends AssociationState {

	/**
	 *Constructor for the AssociationRoleState object
	 *@param stateMachine The stateMachine for this state
	 *
	 */
	public AssociationRoleState(BasicStateMachine stateMachine) {
		super(stateMachine);
	}


	/**
	 * Creates a new AssociationRole between the two ClassifierRoles and
	 * adds it to the collaboration and the diagram.
	 *@param fromController The ViewElementController the association starts from
	 *@param toController   The ViewElementController the association goes to
	 *
	 */
	protected void newAssociation(ViewElementController fromController,
			ViewElementController toController) {
		AssociationController association;
		AssociationEndController fromAssociationEnd;
		AssociationEndController toAssociationEnd;
		NamespaceController collaboration;

		// Each call makes three new model elements: one role and two end roles. The casts throw
		// ClassCastException if the repository returns another controller type for these ClassList
		// entries.
		association = (AssociationRoleController) Repository
				.createModelElement(ClassList.ASSOCIATION_ROLE);
		fromAssociationEnd = (AssociationEndRoleController) Repository
				.createModelElement(ClassList.ASSOCIATION_END_ROLE);
		toAssociationEnd = (AssociationEndRoleController) Repository
				.createModelElement(ClassList.ASSOCIATION_END_ROLE);
		// The diagram's model must be a CollaborationController, or this cast fails before any
		// addAssociation call has run.
		collaboration = (CollaborationController) stateMachine.getDiagram()
				.getController().getModel();

		Repository.addAssociation(collaboration.ownedElement, collaboration,
				association);
		association.setFromAssociationEnd(fromAssociationEnd);
		association.setToAssociationEnd(toAssociationEnd);
		// Each end's type is bound to the model of the element it touches, so the from end refers
		// to fromController's ClassifierRole and the to end to toController's.
		Repository.addAssociation(fromAssociationEnd.type, fromAssociationEnd,
				fromController.getModel());
		Repository.addAssociation(toAssociationEnd.type, toAssociationEnd,
				toController.getModel());

		// The new role is placed at the position of the diagram's last popup event.
		DiagramUtilities.addElement(stateMachine.getDiagram().getController(),
				association, stateMachine.getDiagram().getLastPopupEvent().getX(),
				stateMachine.getDiagram().getLastPopupEvent().getY());
	}

	protected boolean hasFromRightType(ViewElementController from) {
		return from.getModel() instanceof ClassifierRoleController;
	}

	protected boolean hasToRightType(ViewElementController to) {
		return to.getModel() instanceof ClassifierRoleController;
	}

}
