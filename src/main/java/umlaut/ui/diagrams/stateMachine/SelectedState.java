/*
 * Behaviour while an element is selected. A click reselects whatever is under the pointer, or goes
 * idle on empty canvas. A double click opens an editor on the clicked element's model. A drag
 * moves the last selected element by the pointer movement. A popup click shows the element's menu,
 * or on empty canvas passes to the popup state for the diagram menu.
 */
package umlaut.ui.diagrams.stateMachine;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import umlaut.ui.controllers.ViewElementController;

public class SelectedState extends BasicState
{
    public SelectedState(BasicStateMachine stateMachine)
    {
        super(stateMachine);
    }

    public void entry()
    {
    }

    protected boolean resizing = false;

    public void mouseMoved(MouseEvent evt)
    {
    }

    /**
     * On a hit the machine stays in this state unless resizing is set. On a miss, reSelect has
     * already cleared the last selection before the switch to IDLE_STATE.
     */
    public void mouseClicked(MouseEvent evt)
    {
        if (reSelect (evt) != null)
        {
            if (resizing)
            {
                stateMachine.changeState (stateMachine.RESIZING_STATE);
            }
        }
        else
        {
            stateMachine.changeState (stateMachine.IDLE_STATE);
        }
    }

    public void mouseDoubleClicked(MouseEvent evt)
    {
        if (reSelect (evt) != null)
        {
            // reSelect has just made the clicked element the last selected object, so the visitor
            // is applied to that element's model.
            stateMachine.getLastSelectedObject().getModel().visit(editorVisitor);
        }
    }

    public void mousePopupClicked (MouseEvent evt)
    {
        ViewElementController objectAt = stateMachine.getGraphicsObjectAt (evt.getX(), evt.getY());
        if (objectAt != null)
        {
            // The selection changes only when a different element is right-clicked; the menu for
            // the current element keeps it selected.
            if (objectAt != stateMachine.getLastSelectedObject())
            {
                stateMachine.unSelect (stateMachine.getLastSelectedObject());
                stateMachine.select (objectAt);
            }
            JPopupMenu popupMenu = objectAt.getViewElement().getPopupMenu();
            popupMenu.setLightWeightPopupEnabled (false);
            popupMenu.show (stateMachine.getDiagram().getCanvas(),
                            stateMachine.getLastMouseEvent().getX(),
                            stateMachine.getLastMouseEvent().getY());
        }
        else
        {
            stateMachine.unSelect (stateMachine.getLastSelectedObject());
            // Unlike IdleState, nothing is unselected on entry here, so the selection is cleared
            // before handing over.
            stateMachine.changeState(stateMachine.POPUP_STATE);
        }
    }

    public void mouseDragged(MouseEvent evt)
    {
        if (stateMachine.hasSelection())
        {
            // This is the movement since the previous event, because StateMachine stores evt only
            // after this handler returns. For example, a previous event at (100,80) and a current
            // one at (104,77) move the element by (4,-3).
            int dx = evt.getX() - stateMachine.getLastMouseEvent().getX();
            int dy = evt.getY() - stateMachine.getLastMouseEvent().getY();

            stateMachine.getDiagram().move(stateMachine.getLastSelectedObject(), dx, dy);
        }
    }

    public void mouseReleased(MouseEvent evt)
    {
    }

    /**
     * Unselects the last selected element, then hit-tests the pointer. It selects and returns the
     * element found there, or returns null on empty canvas, in which case nothing stays selected.
     */
    private ViewElementController reSelect (MouseEvent evt)
    {
        if (stateMachine.getLastSelectedObject() != null)
            stateMachine.unSelect (stateMachine.getLastSelectedObject());

        ViewElementController objectAt = stateMachine.getGraphicsObjectAt (evt.getX(), evt.getY());
        if (objectAt != null)
        {
            stateMachine.select (objectAt);
        }
        return objectAt;
    }

}
