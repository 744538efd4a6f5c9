package umlaut.ui.diagrams.stateChartDiagram;

import umlaut.ui.controllers.PseudoStateController;
import umlaut.ui.controllers.StateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StateVertexController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.PseudoStateKind;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.stateMachine.AssociationState;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Interaction state that links two clicked vertices with a transition, checking each end against
 * the kinds allowed as source or target.
 */
public class TransitionState extends AssociationState {
	public TransitionState(StateChartDiagramStateMachine stateMachine) {
		super(stateMachine);
	}

	/**
	 * Create a new transition between two state vertices and add it
	 * to the diagram.
	 * @param fromController	The source vertex of the transition.
	 * @param toController	The target vertex of the transition.
	 */
	protected void newAssociation(
		ViewElementController fromController,
		ViewElementController toController) {

		// Same model steps as the menu transition action: create, attach to the state machine,
		// then set source and target.
		TransitionController el =
			(TransitionController) Repository.createModelElement(
				ClassList.TRANSITION);
		// The diagram's model must be a state machine; the cast fails otherwise.
		StateMachineController stateMachineController =
			(StateMachineController) stateMachine.getDiagram().getController().getModel();
		Repository.addAssociation(stateMachineController.transition, stateMachineController, el);
		StateVertexController from =
			(StateVertexController) fromController.getModel();
		StateVertexController to =
			(StateVertexController) toController.getModel();
		Repository.addAssociation(el.source, el, from);
		Repository.addAssociation(el.target, el, to);
		DiagramUtilities.addElement(
			stateMachine.getDiagram().getController(),
			el,
			stateMachine.getDiagram().getLastPopupEvent().getX(),
			stateMachine.getDiagram().getLastPopupEvent().getY());
	}

	/**
	* Test if the controller is the right Type for the first vertex of a transition
	* @param controller	The controller to be tested.
	* @return true if the type is correct
	*/
	protected boolean hasFromRightType(ViewElementController controller) {
		// FINAL is left out of this list, so a final state can never be a transition's source; any
		// other non-pseudo state is accepted only if it is a StateController.
		if (controller.getModel() instanceof PseudoStateController) {
			PseudoStateKind kind =
				((PseudoStateController) controller.getModel()).getKind();
			// Pseudo states of other kinds fall through to the StateController test below.
			if (kind == PseudoStateKind.INITIAL
				|| kind == PseudoStateKind.BRANCH
				|| kind == PseudoStateKind.FORK
				|| kind == PseudoStateKind.JOIN
				|| kind == PseudoStateKind.SHALLOW_HISTORY)
				return true;
		}
		return (
			controller.getModel() instanceof StateController);
	}

	/**
	* Test if the controller is the right Type for the second vertex of a transition
	* @param controller	The controller to be tested.
	* @return true if the type is correct
	*/
	protected boolean hasToRightType(ViewElementController controller) {
		// INITIAL is left out of this list, so an initial state can never be a transition's
		// target.
		if (controller.getModel() instanceof PseudoStateController) {
			PseudoStateKind kind =
				((PseudoStateController) controller.getModel()).getKind();
			if (kind == PseudoStateKind.BRANCH
				|| kind == PseudoStateKind.FINAL
				|| kind == PseudoStateKind.FORK
				|| kind == PseudoStateKind.JOIN
				|| kind == PseudoStateKind.SHALLOW_HISTORY)
				return true;
		}
		return (
			controller.getModel() instanceof StateController);
	}
}
