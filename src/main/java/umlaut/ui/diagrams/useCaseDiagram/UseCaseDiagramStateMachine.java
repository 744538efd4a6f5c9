package umlaut.ui.diagrams.useCaseDiagram;

import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

/**
 * Represents the state-machine of the use case diagram.
 */
public class UseCaseDiagramStateMachine extends BasicStateMachine {

	// All other states
	public CommunicatesState COMMUNICATES_STATE = new CommunicatesState(this);
	public UsesState USES_STATE = new UsesState(this);
	public ExtendsState EXTENDS_STATE = new ExtendsState(this);

	/**
	 * The state fields are initialized after super(diagramIn) returns, so they are still null
	 * during BasicStateMachine's constructor.
	 */
	public UseCaseDiagramStateMachine(UseCaseDiagram diagramIn) {
		super(diagramIn);
	}
}
