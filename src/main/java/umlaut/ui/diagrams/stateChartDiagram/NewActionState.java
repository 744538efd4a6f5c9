/*
 * Menu action that creates an action state in the model, nests it under the state machine's top
 * composite state and draws it where the popup menu was last opened.
 */
package umlaut.ui.diagrams.stateChartDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ActionStateController;
import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewActionState implements ActionListener {
	private DiagramController diagram;

	public NewActionState(DiagramController diagram) {
		this.diagram = diagram;
	}

	/**
	 * The new element is first linked as a substate of the top state and only then drawn, at the
	 * point of the last popup event, so the click that opened the menu sets its position.
	 */
	public void actionPerformed(ActionEvent e) {
		ActionStateController el =
			(ActionStateController) Repository.createModelElement(
				ClassList.ACTION_STATE);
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
