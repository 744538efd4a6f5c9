/*
 * Menu action that adds a final pseudo state to the model under the state machine's top composite
 * state and draws it where the popup menu was last opened.
 */
package umlaut.ui.diagrams.stateChartDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.PseudoStateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.datatypes.PseudoStateKind;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewFinalState implements ActionListener {
	private DiagramController diagram;

	public NewFinalState(DiagramController diagram) {
		this.diagram = diagram;
	}

	public void actionPerformed(ActionEvent e) {
		PseudoStateController el =
			(PseudoStateController) Repository.createModelElement(
				ClassList.PSEUDO_STATE);
		// The kind is fixed here rather than passed in, so every element this action creates is a
		// FINAL pseudo state.
		el.setKind(PseudoStateKind.FINAL);
		StateMachineController stateMachine =
			(StateMachineController) diagram.getModel();
		CompositeStateController top = stateMachine.getTop();
		Repository.addAssociation(top.substate, top, el);
		DiagramUtilities.addElement(
			diagram,
			el,
			diagram.getDiagram().getLastPopupEvent().getX(),
			diagram.getDiagram().getLastPopupEvent().getY());
	}
}
