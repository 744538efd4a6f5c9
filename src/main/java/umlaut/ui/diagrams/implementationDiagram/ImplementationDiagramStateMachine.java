package umlaut.ui.diagrams.implementationDiagram;

import umlaut.ui.diagrams.DependencyState;
import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

/**
 * Registers the connector states used when drawing in an implementation diagram.
 */
public class ImplementationDiagramStateMachine extends BasicStateMachine
{
    public DependencyState DEPENDENCY_STATE;
   
    public LinkState LINK_STATE;

    /**
     *  Constructor for the ImplementationDiagramStateMachine object
     *
     *@param  diagram  The diagram this stateMachine belongs to
     */
    public ImplementationDiagramStateMachine(ImplementationDiagram diagram)
    {
        super(diagram);
        // Both states are created after the base machine exists, because each one receives this
        // machine.
        DEPENDENCY_STATE = new DependencyState(this);
        LINK_STATE = new LinkState(this);
    }

}
