/*
 * Common base for the diagram's states: each one keeps its owning state machine, and all of them
 * share a single editor visitor.
 */
package umlaut.ui.diagrams.stateMachine;

import umlaut.ui.editors.EditorVisitor;

public class BasicState extends State
{
    protected BasicStateMachine stateMachine;

    public BasicState(BasicStateMachine stateMachine)
    {
        this.stateMachine = stateMachine;
    }

    protected static EditorVisitor editorVisitor = new EditorVisitor();


}
