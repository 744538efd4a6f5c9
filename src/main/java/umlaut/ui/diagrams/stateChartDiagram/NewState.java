/*
 * Menu action that creates a simple state in the model, adds it as a substate of the state
 * machine's top composite state and draws it at the last popup position.
 */
package umlaut.ui.diagrams.stateChartDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.SimpleStateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewState implements ActionListener {
	private DiagramController diagram;

	public NewState(DiagramController diagram) {
		this.diagram = diagram;
	}

	public void actionPerformed(ActionEvent e) {
		SimpleStateController el =
			(SimpleStateController) Repository.createModelElement(
				ClassList.SIMPLE_STATE);
		// The cast requires the diagram's model to be a state machine controller; any other model
		// fails here with a ClassCastException.
		StateMachineController stateMachine =
			(StateMachineController) diagram.getModel();
		CompositeStateController top = stateMachine.getTop();
		Repository.addAssociation(top.substate, top, el);
		DiagramUtilities.addElement(
			diagram.getDiagram().getController(),
			el,
			diagram.getDiagram().getLastPopupEvent().getX(),
			diagram.getDiagram().getLastPopupEvent().getY());
	}
}
