/*
 * Holds the diagram, the current state and the selection. It forwards each mouse event to the
 * current state and then records the event as the last one seen. Because recording happens after
 * the handler, getLastMouseEvent gives the previous event while a handler runs. The states use
 * this to compute drag deltas and popup positions. changeState assigns the new state before
 * calling its entry, so an entry method can itself switch state again.
 */
package umlaut.ui.diagrams.stateMachine;

import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.deviceObjects.UmlElement;

/**
 * Controller for all sorts of actions, that can be performed on an UmlDiagram
 * Keeps information about the selected objects, so it can handle multi selection
 * 
 */
public abstract class  StateMachine implements Serializable
{
    /**
     * Controllers currently marked as selected. select never adds the same controller twice.
     */
    private Vector selection;            // Vector of controllers
    private ViewElementController lastSelectedObject;
    /**
     * Both fields are null until the first event of their kind has been forwarded. lastPopupEvent
     * is updated only by popup clicks.
     */
    private MouseEvent lastMouseEvent, lastPopupEvent;
    private NewDiagram diagram;

    /**
     * This is null until a subclass calls changeState, so any event forwarded before then fails.
     * BasicStateMachine sets IDLE_STATE in its constructor.
     */
    private State state;

    protected StateMachine(NewDiagram diagram)
    {
        this.diagram = diagram;
        this.selection = new Vector();
    }

    // Stubs for event handlers
    // These call the state objects, since they know what the appropriate action is in the
    // current state.
    public void mouseClicked(MouseEvent evt)
    {
        state.mouseClicked(evt);
        lastMouseEvent = evt;
    }

    public void mouseDoubleClicked(MouseEvent evt)
    {
        state.mouseDoubleClicked(evt);
        lastMouseEvent = evt;
    }

    public void mousePopupClicked(MouseEvent evt)
    {
        state.mousePopupClicked (evt);
        lastPopupEvent = evt;
        lastMouseEvent = evt;
    }

    public void mouseReleased(MouseEvent evt)
    {
        state.mouseReleased(evt);
        lastMouseEvent = evt;
    }

    public void mouseDragged(MouseEvent evt)
    {
        state.mouseDragged(evt);
        lastMouseEvent = evt;
    }

    public void mouseMoved(MouseEvent evt)
    {
        state.mouseMoved(evt);
        lastMouseEvent = evt;
    }

    public void changeState(State toState)
    {
        // The state is assigned before entry runs, so a change made inside entry wins. PopupState
        // relies on this to fall back to idle.
        state = toState;
        toState.entry();
    }

    public State getState()
        {
        return state;
        }

    public NewDiagram getDiagram()
    {
        return diagram;
    }

    public ViewElementController getGraphicsObjectAt(int x, int y)
    {
        // Pointer coordinates are divided by the canvas zoom factor and truncated before
        // hit-testing. At zoom 2.0, a click at (301,150) tests (150,75).
        UmlElement deepestComponentAt = DiagramUtilities.getDeepestComponentAt(diagram.getCanvas(),
                                                                      (int)(x / diagram.getCanvas().getZoomFactor()),
                                                                      (int)(y / diagram.getCanvas().getZoomFactor()));
        if (deepestComponentAt != null)
        {
            return deepestComponentAt.getController();
        }
        else
        {
            return null;
        }
    }

    // Selection Methods

    public void select(ViewElementController controller)
    {
        // A controller without a model is not selected, and it also clears lastSelectedObject, so
        // callers may get null afterwards.
        if (controller.getModel() != null)
        {
            controller.getViewElement().setSelected(true);
            if (!selection.contains(controller))
                selection.addElement(controller);

            lastSelectedObject = controller;
        }
        else
        {
            lastSelectedObject = null;
        }
    }

    public void unSelect(ViewElementController controller)
    {
        // Controllers that are not in the selection are ignored, so a repeated call or a call with
        // null does nothing.
        if (!selection.isEmpty()
            && selection.contains(controller))
        {
            controller.getViewElement().setSelected(false);
            if (lastSelectedObject == controller)
            {
                clearLastSelectedObject();
            }
            selection.removeElement(controller);
        }
    }

    public Vector getSelection()
    {
        // Returns the field itself, so changes that callers make to this vector change the
        // selection.
        return selection;
    }

    public boolean hasSelection()
    {
        return !selection.isEmpty();
    }

    public ViewElementController getLastSelectedObject()
    {
        return lastSelectedObject;
    }

    public void clearLastSelectedObject()
    {
        lastSelectedObject = null;
    }

    public MouseEvent getLastMouseEvent()
    {
        return lastMouseEvent;
    }

    public MouseEvent getLastPopupEvent()
        {
        return lastPopupEvent;
        }
}
