/*
 * Window for a state chart diagram: it installs the state chart interaction state machine, draws
 * the model's states and builds the right-click menu. initialize walks the top composite state
 * recursively and adds every nested vertex. getPopupMenu wires each menu entry to an action object
 * that shares this diagram's controller, so new elements land in the same model and canvas.
 */
package umlaut.ui.diagrams.stateChartDiagram;

import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StateVertexController;
import umlaut.ui.datatypes.PseudoStateKind;
import umlaut.ui.diagrams.DiagramPrint;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.diagrams.NewNote;
import umlaut.ui.diagrams.NoteAttachment;

public class StateChartDiagram extends NewDiagram {
	private StateMachineController stateMachineController;

	public StateChartDiagram(DiagramController c) {
		super(c);
		setStateMachine(new StateChartDiagramStateMachine(this));
		// The model must be a state machine controller; any other model type fails this cast with
		// a ClassCastException.
		stateMachineController = (StateMachineController) c.getModel();
		setTitle("[State Diagram] " + c.getName());
	}

	/** Adds the top state and all its nested states to the canvas */
	public void initialize() {
		addStates(stateMachineController.getTop());
	}
	/**
	 * Depth-first: each vertex is added before its substates, so a parent reaches the canvas
	 * before its children. Every vertex is placed at 50,50, so a top state with two substates puts
	 * three elements at that same point.
	 */
	private void addStates(StateVertexController c) {
		DiagramUtilities.addElement(controller, c, 50, 50);
		if (c instanceof CompositeStateController) {
			Enumeration en =
				((CompositeStateController) c).getSubstates().elements();
			while (en.hasMoreElements())
				addStates((StateVertexController) en.nextElement());
		}
	}

	/** Return the popup menu for this diagram */
	public JPopupMenu getPopupMenu() {
		JPopupMenu popup = new JPopupMenu();
		JMenuItem menuItem = null;
		DiagramController diagram = controller;
		popup.add(menuItem = new JMenuItem("Simple State"))
			.addActionListener(new NewState(diagram));
		// All pseudo state entries except Final State share NewPseudoState with a different kind,
		// while final states use their own action class.
		popup.add(menuItem = new JMenuItem("Initial State"))
			.addActionListener(
			new NewPseudoState(diagram, PseudoStateKind.INITIAL));
		popup.add(menuItem = new JMenuItem("Final State")).addActionListener(
			new NewFinalState(diagram));

		popup.add(menuItem = new JMenuItem("Branch State"))
			.addActionListener(
			new NewPseudoState(diagram, PseudoStateKind.BRANCH));
		popup.add(menuItem = new JMenuItem("Shallow History State"))
			.addActionListener(
			new NewPseudoState(diagram, PseudoStateKind.SHALLOW_HISTORY));
		popup.add(menuItem = new JMenuItem("Fork State"))
			.addActionListener(
			new NewPseudoState(diagram, PseudoStateKind.FORK));
		popup.add(menuItem = new JMenuItem("Join State"))
			.addActionListener(
			new NewPseudoState(diagram, PseudoStateKind.JOIN));

		popup.add(menuItem = new JMenuItem("Action State"))
			.addActionListener(new NewActionState(diagram));
		popup.add(menuItem = new JMenuItem("Object Flow State"))
			.addActionListener(new NewObjectFlowState(diagram));

		popup.addSeparator();
		popup.add(menuItem = new JMenuItem("Note")).addActionListener(
			new NewNote(diagram));
		// Transition needs two state vertices selected beforehand; with any other selection this
		// entry does nothing.
		popup.add(menuItem = new JMenuItem("Transition"))
			.addActionListener(new NewTransition(diagram));
		popup.add(menuItem = new JMenuItem("Attach note"))
			.addActionListener(new NoteAttachment(diagram));

		popup.addSeparator();
		popup.add(menuItem = new JMenuItem("Print"))
			.addActionListener(new DiagramPrint(this));

		return popup;
	}
}
