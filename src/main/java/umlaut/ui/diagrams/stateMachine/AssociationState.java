/*
 * Two-click mode for linking diagram elements. The first click on an element that the subclass
 * accepts as a source selects it and remembers it. A later click on an accepted target passes both
 * elements to newAssociation. A popup click cancels any pending source and returns to idle. Clicks
 * on empty canvas, or on elements of the wrong type, are ignored.
 */
package umlaut.ui.diagrams.stateMachine;

import java.awt.event.MouseEvent;

import umlaut.ui.controllers.ViewElementController;

public abstract class AssociationState extends BasicState
{
    private ViewElementController first;

    public AssociationState (BasicStateMachine stateMachine)
    {
        super (stateMachine);
    }

    /**
     * Forgets any source left from an earlier visit, so each entry into this state starts a fresh
     * pair.
     */
    public void entry ()
    {
        first = null;
    }

    public void mouseClicked (MouseEvent evt)
    {
        ViewElementController objectAt = stateMachine.getGraphicsObjectAt (evt.getX(), evt.getY());
        if (objectAt == null)
            return;
        
        if (first == null)
        {
           if (hasFromRightType(objectAt))
            {
                stateMachine.select (objectAt);
                first = objectAt;
            }
        }
        else
        {
            if (hasToRightType(objectAt))
            {
                // The source is unselected and forgotten once the association is made, so the
                // next click picks a new source.
                stateMachine.unSelect (first);
                newAssociation(first, objectAt);
                first = null;
            }
        }
    }

    /**
     * The pending source must be unselected here, because IdleState.entry only unselects the last
     * selected object.
     */
    public void mousePopupClicked (MouseEvent evt)
    {
        if (first != null)
        {
            stateMachine.unSelect (first);
            first = null;
        }
        stateMachine.changeState (stateMachine.IDLE_STATE);
    }

    protected abstract boolean hasFromRightType(ViewElementController from);
    protected abstract boolean hasToRightType(ViewElementController to);
    protected abstract void newAssociation (ViewElementController from, ViewElementController to);
}
