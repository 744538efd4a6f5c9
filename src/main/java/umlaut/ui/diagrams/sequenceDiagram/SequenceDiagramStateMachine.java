/*
 * Basic diagram state machine with sequence-diagram selected and resizing states swapped in, plus
 * a state for drawing messages.
 */
package umlaut.ui.diagrams.sequenceDiagram;

import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

public class SequenceDiagramStateMachine extends BasicStateMachine
{

	public SequenceDiagramStateMachine(SequenceDiagram diagram)
	{
		super(diagram);

		SELECTED_STATE = new SequenceDiagramSelectedState(this);
		RESIZING_STATE = new SequenceDiagramResizingState(this);
	}

	public MessageState MESSAGE_STATE = new MessageState(this);
}
