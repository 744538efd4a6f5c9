/*
 * Menu action shared by several popup entries: each instance holds one pseudo state kind and, on
 * each click, creates a pseudo state of that kind, nests it under the top composite state and
 * draws it at the last popup position.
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

public class NewPseudoState implements ActionListener {
	private DiagramController diagram;
	/**
	 * Set once by the constructor and applied to every element this instance creates, for example
	 * BRANCH for the Branch State entry.
	 */
	private PseudoStateKind kind;

	public NewPseudoState(DiagramController diagram, PseudoStateKind kind) {
		this.diagram = diagram;
		this.kind = kind;
	}

	public void actionPerformed(ActionEvent e) {
		PseudoStateController el =
			(PseudoStateController) Repository.createModelElement(
				ClassList.PSEUDO_STATE);
		el.setKind(kind);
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
