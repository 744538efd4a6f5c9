/*
 * Menu action that creates an object flow state, links it into the substates of the state
 * machine's top composite state and draws it at the last popup position.
 */
package umlaut.ui.diagrams.stateChartDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ObjectFlowStateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewObjectFlowState implements ActionListener {
	private DiagramController diagram;

	public NewObjectFlowState(DiagramController diagram) {
		this.diagram = diagram;
	}

	public void actionPerformed(ActionEvent e) {
		ObjectFlowStateController el =
			(ObjectFlowStateController) Repository.createModelElement(
				ClassList.OBJECT_FLOW_STATE);
		StateMachineController stateMachine =
			(StateMachineController) diagram.getModel();
		// New vertices always go under the top state; no selected composite state is consulted, so
		// deeper nesting has to be set up some other way.
		CompositeStateController top = stateMachine.getTop();
		Repository.addAssociation(top.substate, top, el);
		DiagramUtilities.addElement(
			diagram.getDiagram().getController(),
			el,
			diagram.getDiagram().getLastPopupEvent().getX(),
			diagram.getDiagram().getLastPopupEvent().getY());
	}
}
