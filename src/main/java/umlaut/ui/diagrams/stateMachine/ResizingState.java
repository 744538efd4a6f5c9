/*
 * Resizes the selected element while the user drags one of its edges or corners. The canvas cursor
 * type decides which sides move. Each drag applies the pointer movement since the previous event
 * to the element's allocated size. For top and left edges it also moves the element's position,
 * then repaints the affected area. Releasing the mouse returns to the selected state. A click ends
 * resizing by reselecting whatever is under the pointer.
 */
package umlaut.ui.diagrams.stateMachine;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import umlaut.ui.base.deviceObjects.DeviceCanvas;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.umlElements.deviceObjects.UmlElement;

public class ResizingState extends BasicState
{
    public ResizingState(BasicStateMachine stateMachine)
    {
        super(stateMachine);
    }

    /**
     * select dereferences its argument, so this state must only be entered while a last selected
     * object exists.
     */
    public void entry()
    {
        stateMachine.select(stateMachine.getLastSelectedObject());
    }

    /**
     * The current selection is always dropped. Only a hit on an element changes state; a click on
     * empty canvas stays here with nothing selected.
     */
    public void mouseClicked(MouseEvent evt)
    {
        ViewElementController objectAt = stateMachine.getGraphicsObjectAt(evt.getX(), evt.getY());

        if (stateMachine.getLastSelectedObject() != null)
            stateMachine.unSelect(stateMachine.getLastSelectedObject());

        if (objectAt != null)
        {
            stateMachine.select(objectAt);
            stateMachine.changeState(stateMachine.SELECTED_STATE);
        }
    }

    public void mouseDragged(MouseEvent evt)
    {
        DeviceCanvas canvas = stateMachine.getDiagram().getCanvas();
        // The cursor type picks which of the four blocks below run. A corner cursor such as
        // NE_RESIZE_CURSOR runs two of them: the top block and the right block.
        int cursorType = canvas.getCursor().getType();


        // The previous event comes from StateMachine, which updates it only after this handler, so
        // the difference between these two points is the movement of this one drag step.
        Point2D mouseEvt = DiagramUtilities.convert(canvas, evt.getX(), evt.getY());
        Point2D lastMouseEvt = DiagramUtilities.convert(canvas, stateMachine.getLastMouseEvent().getX(),
                                                                stateMachine.getLastMouseEvent().getY());

        int mouseEvtX = (int)mouseEvt.getX();
        int mouseEvtY = (int)mouseEvt.getY();
        int lastMouseEvtX = (int)lastMouseEvt.getX();
        int lastMouseEvtY = (int)lastMouseEvt.getY();

        ViewElementController selectedObject = stateMachine.getLastSelectedObject();
        UmlElement viewElement = selectedObject.getViewElement();

        // The old bounds are taken before any change, so the repaint below can include the area
        // the element covered before this step.
        Point2D location = DiagramUtilities.getLocation(canvas, viewElement);
        int oldX = (int)location.getX();
        int oldY = (int)location.getY();
        Point2D size = DiagramUtilities.convert(canvas, selectedObject.getAllocatedWidth(), selectedObject.getAllocatedHeight());
        int oldWidth = (int)Math.ceil(size.getX());
        int oldHeight = (int)Math.ceil(size.getY());

        if (cursorType == Cursor.NE_RESIZE_CURSOR ||
            cursorType == Cursor.N_RESIZE_CURSOR ||
            cursorType == Cursor.NW_RESIZE_CURSOR)
        {
            // Moving the top edge keeps the bottom fixed. If the previous Y is 50 and the current
            // Y is 40, the height grows by 10 and the Y coordinate drops by 10.
            int allocatedHeight = selectedObject.getAllocatedHeight() - mouseEvtY + lastMouseEvtY;
            // The comparison is strictly greater. A step that would bring the height to the
            // minimum or below is skipped entirely, and the position is left unchanged too.
            if (allocatedHeight > viewElement.getMinimumSize().height)
            {
                selectedObject.setAllocatedHeight (allocatedHeight);
                selectedObject.setYCoordinate(selectedObject.getYCoordinate() + mouseEvtY - lastMouseEvtY);
            }
        }
        if (cursorType == Cursor.SE_RESIZE_CURSOR ||
            cursorType == Cursor.S_RESIZE_CURSOR ||
            cursorType == Cursor.SW_RESIZE_CURSOR)
        {
            // Only the height changes for the bottom edge, because the top stays where it is.
            int allocatedHeight = selectedObject.getAllocatedHeight() + mouseEvtY - lastMouseEvtY;
            if (allocatedHeight > viewElement.getMinimumSize().height)
            {
                selectedObject.setAllocatedHeight (allocatedHeight);
            }
        }
        if (cursorType == Cursor.SW_RESIZE_CURSOR ||
            cursorType == Cursor.W_RESIZE_CURSOR ||
            cursorType == Cursor.NW_RESIZE_CURSOR)
        {
            // This mirrors the top-edge case on the X axis. Dragging left from 30 to 20 widens the
            // element by 10 and shifts X left by 10, so the right edge stays put.
            int allocatedWidth = selectedObject.getAllocatedWidth() - mouseEvtX + lastMouseEvtX;
            if (allocatedWidth > viewElement.getMinimumSize().width)
            {
                selectedObject.setAllocatedWidth (allocatedWidth);
                selectedObject.setXCoordinate(selectedObject.getXCoordinate() + mouseEvtX - lastMouseEvtX);
            }
        }
        if (cursorType == Cursor.SE_RESIZE_CURSOR ||
            cursorType == Cursor.E_RESIZE_CURSOR ||
            cursorType == Cursor.NE_RESIZE_CURSOR)
        {
            int allocatedWidth = selectedObject.getAllocatedWidth() + mouseEvtX - lastMouseEvtX;
            // Same strict minimum check as the other sides. A step that is too small is dropped,
            // not clamped.
            if (allocatedWidth > viewElement.getMinimumSize().width)
            {
                selectedObject.setAllocatedWidth (allocatedWidth);
            }
        }

        Point2D newLocation = DiagramUtilities.getLocation(canvas, viewElement);
        int newX = (int) newLocation.getX();
        int newY = (int) newLocation.getY();
        Point2D newSize = DiagramUtilities.convert(canvas, selectedObject.getAllocatedWidth(), selectedObject.getAllocatedHeight());
        int newWidth = (int) Math.ceil(newSize.getX());
        int newHeight = (int) Math.ceil(newSize.getY());
        // Repaints from the smaller of the old and new corners, using the larger of the old and
        // new widths and heights.
        canvas.repaint (Math.min(oldX, newX), Math.min(oldY, newY), Math.max(oldWidth, newWidth), Math.max(oldHeight, newHeight));

    }

    /**
     * After the switch to SELECTED_STATE, a further drag moves the element instead of resizing it.
     */
    public void mouseReleased(MouseEvent evt)
    {
        ViewElementController lastSelectedObject = stateMachine.getLastSelectedObject();
        if (lastSelectedObject != null)
        {
            stateMachine.select(lastSelectedObject);
        }
        stateMachine.changeState(stateMachine.SELECTED_STATE);
    }
}
