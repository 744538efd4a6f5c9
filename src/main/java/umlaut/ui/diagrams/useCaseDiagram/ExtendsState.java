/*
 * Creates an extends relation in a use case diagram when the association state connects two use
 * cases. A generalization stereotyped as extends is filed under the diagram's package. The first
 * element's model becomes its child and the second's becomes its parent. The generalization is
 * then placed at the last popup position.
 */
package umlaut.ui.diagrams.useCaseDiagram;

import umlaut.ui.controllers.GeneralizableController;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.stateMachine.AssociationState;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.repository.UmlStereotypeList;

/**
 * Represents the extends state of the use case diagram.
 */
public class ExtendsState extends AssociationState {
	
	public ExtendsState(UseCaseDiagramStateMachine stateMachine) {
		super(stateMachine);
	}

	/* (non-Javadoc)
	 * @see umlaut.ui.diagrams.stateMachine.AssociationState#newAssociation(umlaut.ui.controllers.ViewElementController, umlaut.ui.controllers.ViewElementController)
	 */
	protected void newAssociation(
			ViewElementController from,
			ViewElementController to) {
		
		GeneralizationController generalization = (GeneralizationController)Repository.createModelElement(ClassList.GENERALIZATION);
		
		// The owner is the package of the diagram's controller, so the relation is recorded among
		// that package's owned elements.
		NamespaceController nc = stateMachine.getDiagram().getController().getPackage();
		Repository.addAssociation(	nc.ownedElement,
				nc, 
				generalization);
		
		// This stereotype is what separates the relation from the uses one; UsesState performs the
		// same steps with USES.
		generalization.setStereotype(UmlStereotypeList.EXTENDS);
		// The casts need generalizable models; hasFromRightType and hasToRightType accept only use
		// cases.
		GeneralizableController fromModel = (GeneralizableController)from.getModel();
		GeneralizableController toModel = (GeneralizableController)to.getModel();
		// Direction follows the gesture: dragging from A to B records A as the child and B as the
		// parent.
		Repository.addAssociation(	generalization.child,
									generalization,
									fromModel);
		Repository.addAssociation(generalization.parent,
								generalization,
								toModel);
		// The generalization is drawn at the last popup event's coordinates.
		DiagramUtilities.addElement(stateMachine
				.getDiagram()
				.getController(),
			generalization,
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
		return from.getModel() instanceof UseCaseController;
	}

	/* (non-Javadoc)
	 * @see umlaut.ui.diagrams.stateMachine.AssociationState#hasToRightType(umlaut.ui.controllers.ViewElementController)
	 */
	protected boolean hasToRightType(ViewElementController to) {
		return to.getModel() instanceof UseCaseController;
	}
}
