/*
 * Behaviour when nothing is selected. A left click on an element selects it and moves to the
 * selected state. A popup click on an element selects it, shows that element's own menu and also
 * moves to the selected state. A popup click on empty canvas hands over to the popup state, which
 * shows the diagram's menu.
 */
package umlaut.ui.diagrams.stateMachine;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import umlaut.ui.controllers.ViewElementController;

public class IdleState extends BasicState
{
    public IdleState(BasicStateMachine stateMachine)
    {
        super(stateMachine);
    }

    /**
     * Drops any selection a previous state left behind, so that idle starts with no last selected
     * object.
     */
    public void entry()
    {
        if (stateMachine.getLastSelectedObject() != null)
        {
            stateMachine.unSelect(stateMachine.getLastSelectedObject());
        }
    }

    public void mouseClicked(MouseEvent evt)
    {
        ViewElementController objectAt = stateMachine.getGraphicsObjectAt (evt.getX(), evt.getY());
        if (objectAt != null)
        {
            stateMachine.select (objectAt);
            stateMachine.changeState (stateMachine.SELECTED_STATE);
        }
    }

    public void mousePopupClicked (MouseEvent evt)
    {
        ViewElementController objectAt = stateMachine.getGraphicsObjectAt (evt.getX(), evt.getY());
        if (objectAt != null)
        {
            stateMachine.select (objectAt);
            JPopupMenu popupMenu = objectAt.getViewElement().getPopupMenu();
            popupMenu.setLightWeightPopupEnabled (false);
            // StateMachine records evt only after this handler returns, so the menu is placed at
            // the event recorded before this popup click.
            popupMenu.show (stateMachine.getDiagram().getCanvas(),
                            stateMachine.getLastMouseEvent().getX(),
                            stateMachine.getLastMouseEvent().getY());
            stateMachine.changeState(stateMachine.SELECTED_STATE);
        }
        else
        stateMachine.changeState (stateMachine.POPUP_STATE);
    }
}
