package umlaut.ui.diagrams.stateMachine;

import java.awt.event.MouseEvent;
import java.io.Serializable;

/**
 * A state of a diagram's interaction state machine. The machine forwards each mouse event to its
 * current state; every handler does nothing here, so a state overrides only the events it uses.
 */
public abstract class State implements Serializable {

    /**
     * Called by StateMachine.changeState once this state is current.
     */
    public void entry() {
    }

    /**
     * There is no exit hook, only entry. Any cleanup before a change must be done by the handler
     * that causes it.
     */
    public void mouseClicked(MouseEvent evt) {
    }

    public void mouseDoubleClicked(MouseEvent evt) {
    }

    public void mousePopupClicked(MouseEvent evt) {
    }

    public void mouseReleased(MouseEvent evt) {
    }

    public void mouseDragged(MouseEvent evt) {
    }

    public void mouseMoved(MouseEvent evt) {
    }
}
