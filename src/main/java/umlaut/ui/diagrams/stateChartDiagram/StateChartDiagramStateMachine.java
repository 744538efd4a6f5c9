/*
 * Interaction state machine for state chart diagrams that adds a transition-drawing state bound to
 * itself.
 */
package umlaut.ui.diagrams.stateChartDiagram;

import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

public class StateChartDiagramStateMachine extends BasicStateMachine {
	public TransitionState TRANSITION_STATE;
	
	public StateChartDiagramStateMachine(StateChartDiagram stateChartDiagram) {
	  	super(stateChartDiagram);
		TRANSITION_STATE = new TransitionState(this);
	}
}
