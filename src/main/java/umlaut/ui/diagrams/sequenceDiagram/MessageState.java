/*
 * Handles the sequence-diagram step of connecting two classifier roles with a new message, reusing
 * the association-drawing state for the gesture. newAssociation builds the message in the
 * repository, ties it to the diagram's interaction and to the sending and receiving roles, and
 * places it at the last popup position.
 */
package umlaut.ui.diagrams.sequenceDiagram;

import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.stateMachine.AssociationState;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * This State is active if a message is created.
 * 
 */
public class MessageState extends AssociationState
{

	public MessageState(SequenceDiagramStateMachine stateMachine)
	{
		super(stateMachine);
	}

	/**
	 * from is the sender and to the receiver: the message joins from's sent association and to's
	 * received association.
	 */
	protected void newAssociation(ViewElementController from, ViewElementController to)
	{
		MessageController newMessage = (MessageController) Repository.createModelElement(ClassList.MESSAGE);
		InteractionController ownerInteraction = (InteractionController) stateMachine.getDiagram()
				.getController().getModel();

		Repository.addAssociation(ownerInteraction.message, ownerInteraction, newMessage);
		Repository.addAssociation(((ClassifierRoleController) from.getModel()).sent, from.getModel(), newMessage);
		Repository.addAssociation(((ClassifierRoleController) to.getModel()).received, to.getModel(), newMessage);

		DiagramUtilities.addElement(
				stateMachine.getDiagram().getController(),
				newMessage,
				stateMachine.getDiagram().getLastPopupEvent().getX(),
				stateMachine.getDiagram().getLastPopupEvent().getY());
	}

	/**
	 * Both endpoints must model classifier roles; an endpoint with any other model is rejected.
	 */
	protected boolean hasFromRightType(ViewElementController controller)
	{
		return (controller.getModel() instanceof ClassifierRoleController);
	}

	protected boolean hasToRightType(ViewElementController controller)
	{
		return (controller.getModel() instanceof ClassifierRoleController);
	}
}
