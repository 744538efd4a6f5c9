package umlaut.ui.diagrams.collaborationDiagram;

import umlaut.ui.diagrams.classDiagram.ClassDiagramStateMachine;

public class CollaborationDiagramStateMachine extends ClassDiagramStateMachine
{

    /**
     * Holds the extra state that only collaboration diagrams need; it is set once in the
     * constructor.
     */
    public AssociationRoleState ASSOCIATION_ROLE_STATE;

   /**
    *  Constructor for the CollaborationDiagramStateMachine object
    *
    *@param  diagram  The diagram this stateMachine belongs to
    */
   public CollaborationDiagramStateMachine(CollaborationDiagram diagram)
   {
      super(diagram);
      // Created after the superclass constructor returns, so the superclass's states exist first.
      ASSOCIATION_ROLE_STATE = new AssociationRoleState(this);
   }

}
