/*
 * Creates a communicates link in a use case diagram when the association state connects two
 * elements. It builds a plain association with two ends and files it under the diagram's package.
 * It then ties the from end to the first element's model and the to end to the second's, names
 * each end after its model, and places the association at the last popup position. Both sides
 * accept only actors or use cases.
 */
package umlaut.ui.diagrams.useCaseDiagram;

import umlaut.ui.controllers.ActorController;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.stateMachine.AssociationState;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Represents the communicates state of the use case diagram.
 */
public class CommunicatesState extends AssociationState {
	
	public CommunicatesState(UseCaseDiagramStateMachine stateMachine) {
		super(stateMachine);
	}

	/* (non-Javadoc)
	 * @see umlaut.ui.diagrams.stateMachine.AssociationState#newAssociation(umlaut.ui.controllers.ViewElementController, umlaut.ui.controllers.ViewElementController)
	 */
	protected void newAssociation(
			ViewElementController from,
			ViewElementController to) {
		
		// The Repository creates an element from its ClassList type and returns a general
		// controller, which is why each result is cast.
		AssociationController association =
			(AssociationController)Repository.createModelElement(ClassList.ASSOCIATION);
		
		AssociationEndController ae1 = (AssociationEndController)Repository.createModelElement(ClassList.ASSOCIATION_END);
		AssociationEndController ae2 = (AssociationEndController)Repository.createModelElement(ClassList.ASSOCIATION_END);
		// New elements are owned by the package of the diagram's controller, not by the diagram
		// itself.
		NamespaceController nc = stateMachine.getDiagram().getController().getPackage();
		Repository.addAssociation(	nc.ownedElement,
									nc, 
									association);
		
		association.setFromAssociationEnd(ae1);
		association.setToAssociationEnd(ae2);
		// ae1 is bound to from and ae2 to to, matching the order in which they were set as the
		// from and to ends just above.
		Repository.addAssociation(	ae1.type,
									ae1,
									from.getModel());
		Repository.addAssociation(	ae2.type,
									ae2,
									to.getModel());

		// Each end name is its model's name in lower case; for example, an actor named Customer
		// gives an end named customer. Both models need a non-null name, because toLowerCase is
		// called on it.
		ae1.setName(from.getModel().getName().toLowerCase());
		ae2.setName(to.getModel().getName().toLowerCase());
		
		// The association is placed at the coordinates of the diagram's last popup event.
		DiagramUtilities.addElement(stateMachine
						.getDiagram()
						.getController(),
					association,
					stateMachine
						.getDiagram()
						.getLastPopupEvent()
						.getX(),
					stateMachine
						.getDiagram()
						.getLastPopupEvent()
						.getY());
	}

	/* (non-Javadoc)
	 * @see umlaut.ui.diagrams.stateMachine.AssociationState#hasFromRightType(umlaut.ui.controllers.ViewElementController)
	 */
	protected boolean hasFromRightType(ViewElementController from) {
		// Either an actor or a use case is accepted on each side, so actor-to-actor and
		// use-case-to-use-case links also pass this check.
		return from.getModel() instanceof ActorController 
			   || from.getModel() instanceof UseCaseController;
	}

	/* (non-Javadoc)
	 * @see umlaut.ui.diagrams.stateMachine.AssociationState#hasToRightType(umlaut.ui.controllers.ViewElementController)
	 */
	protected boolean hasToRightType(ViewElementController to) {
		return to.getModel() instanceof ActorController 
			   || to.getModel() instanceof UseCaseController;
	}

}
