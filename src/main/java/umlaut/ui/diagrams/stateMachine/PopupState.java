/*
 * Transient state that shows the diagram's popup menu at the last recorded mouse position and then
 * immediately switches back to idle. Once entry returns, the machine is already in IDLE_STATE.
 */
package umlaut.ui.diagrams.stateMachine;

import javax.swing.JPopupMenu;

public class PopupState extends BasicState
{
    private JPopupMenu popupMenu;

    public PopupState(BasicStateMachine stateMachine)
    {
        super(stateMachine);
        popupMenu = stateMachine.getPopupMenu();
        popupMenu.setLightWeightPopupEnabled (false);
    }

    public void entry()
    {
        popupMenu.show (stateMachine.getDiagram().getCanvas(),
                        stateMachine.getLastMouseEvent().getX(),
                        stateMachine.getLastMouseEvent().getY());
        stateMachine.changeState (stateMachine.IDLE_STATE);
    }
}
