/*
 * Provides tool bar buttons from which the user drags out a new model element. Dragging a button
 * creates a fresh element of the button's type through the Repository and starts a copy drag that
 * carries that element's controller. One static gesture listener serves every button. The button
 * itself is passed to startDrag as the drag source listener, and its listener callbacks do
 * nothing.
 */
package umlaut.ui.diagrams.toolBars;

import java.awt.Component;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.repository.Repository;

/** Button that starts a drag-and-drop operation to create a model element of a given type
 */
public class CreateButton extends JButton implements DragSourceListener {
    /**
     * The element kind this button creates. The shared gesture listener reads it back through
     * getType when a drag starts.
     */
    private ClassController type;
    
    public CreateButton(ClassController type, Icon icon) {
	super(type.getName(), icon);
	setVerticalTextPosition(SwingConstants.BOTTOM);
	setHorizontalTextPosition(SwingConstants.CENTER);
	setBorder(BorderFactory.createEtchedBorder());
	this.type = type;
	// Registers this button with the shared gesture listener; either a copy or a move gesture
	// starts a drag.
	DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, getDragManager());
    }
    
    public ClassController getType() {
	return(type);
    }

    /**
     * Created on first use by getDragManager and then shared by every CreateButton.
     */
    private static DragManager dragManager;
    
    private static DragManager getDragManager() {
	if(dragManager == null)
	    dragManager = new DragManager();
	return(dragManager);
    }

    /** Called to start a drag operation
     */
    private static class DragManager implements DragGestureListener {
	public DragManager() {
	}

	public void dragGestureRecognized(DragGestureEvent ev) {
	    Component component = ev.getComponent();
	    // The listener is registered only from the CreateButton constructor, and this check guards
	    // the cast.
	    if(component instanceof CreateButton) {
		CreateButton button = (CreateButton)component;
		// A new element is created each time a drag begins, before it is known whether a drop will
		// happen.
		Controller controller = Repository.createModelElement(button.getType());
		ev.startDrag(DragSource.DefaultCopyDrop, controller, button);
	    }
	}
    }

    public void dragDropEnd(DragSourceDropEvent ev) {
    }
    
    public void dragEnter(DragSourceDragEvent ev) {
    }
    
    public void dragExit(DragSourceEvent ev) {
    }
    
    public void dragOver(DragSourceDragEvent ev) {
    }
    
    public void dropActionChanged(DragSourceDragEvent ev) {
    }
}
