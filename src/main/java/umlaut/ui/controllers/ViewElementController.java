/*
 * Connects a model Controller, a diagram and a drawn UmlElement, and keeps the element's position
 * and size in step with the geometry properties. Setters such as setXCoordinate write a string
 * into geometry through setProperty. The resulting event reaches GeometryListener, which parses it
 * and either moves the UmlElement or, while none exists yet, stores the number in the x, y, width
 * and height buffers. buildUmlElement later creates the UmlElement from the model with a shared
 * ViewBuilder and applies those buffers. The controller observes its model and forwards
 * notifications to its own observers, the UmlElement among them; a DestroyEvent from another
 * source removes the controller from the repository.
 */
package umlaut.ui.controllers;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Observable;
import java.util.Observer;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.repository.Repository;
import umlaut.ui.umlElements.deviceObjects.UmlCompositeElement;
import umlaut.ui.umlElements.deviceObjects.UmlElement;
import umlaut.ui.umlElements.deviceObjects.ViewBuilder;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ViewElementController extends ViewElement implements Observer {

    // ------------------------------------------------------------------------
    private class GeometryListener implements PropertyChangeListener {
    
        public GeometryListener() {
        }
        
        // --------------------------------------------------------------------
        
        public void propertyChange(final PropertyChangeEvent evt) {
            // The new value arrives as a string because geometry is a string property set; each
            // coordinate or size is parsed back into an int here.
            String propertyName = evt.getPropertyName();
            String propertyAsString = (String)evt.getNewValue();
            int newValue;
                
            if (propertyName.equals("x")) {
                newValue = 0;
                try {
                    // If parsing fails, for a null value or text such as "abc", the exception is
                    // printed and newValue stays 0, so the element moves to x = 0 rather than
                    // keeping its old position.
                    newValue = Integer.parseInt(propertyAsString);
                    }
                    catch (NumberFormatException e) {
                        System.out.println(e);
                    }
                // Until buildUmlElement has created the view element, the value is kept in xBuf so
                // that it can be applied once the element exists.
                if (viewElement != null) {
                    viewElement.setX(newValue);
                } else {
                    xBuf = newValue;
                }
            }
    
            else if (propertyName.equals("y")) {
                newValue = 0;
                try {
                    newValue = Integer.parseInt(propertyAsString);
                    }
                    catch (NumberFormatException e) {
                        System.out.println(e);
                    }
                if (viewElement != null) {
                    viewElement.setY(newValue);
                } else {
                    yBuf = newValue;
                }
            }
    
            else if (propertyName.equals("width")) {
                newValue = 0;
                try {
                    newValue = Integer.parseInt(propertyAsString);
                    }
                    catch (NumberFormatException e) {
                        System.out.println(e);
                    }
            
                if (viewElement != null) {
                    // Width and height go to the element's allocated size, not directly to its
                    // drawn size.
                    viewElement.setAllocatedWidth(newValue);
                } else {
                    widthBuf = newValue;
                }
        
            }
    
            else if ( propertyName.equals("height")) {
                newValue = 0;
                try {
                    newValue = Integer.parseInt(propertyAsString);
                }
                catch (NumberFormatException e) {
                    System.out.println(e);
                }
                if (viewElement != null) {
                    viewElement.setAllocatedHeight(newValue);
                } else {
                    heightBuf = newValue;
                }
            }
            
            else if (propertyName.equals("parent")) {
                // The parent value is an external reference, and it must resolve to a
                // ViewElementController.
                ViewElementController newParent = (ViewElementController)Externalizable.fromExternal(propertyAsString);
                // Only a parent whose view is a UmlCompositeElement can hold children. In every
                // other case the parent property has no effect, and unlike the coordinates it is
                // not buffered.
                if (newParent != null && newParent.getViewElement() instanceof UmlCompositeElement)
                {
                    UmlCompositeElement parent = (UmlCompositeElement)newParent.getViewElement();
                    // If this controller has no view element yet, nothing is added, and that
                    // parent change has no later effect.
                    if ( ViewElementController.this.viewElement != null ) parent.addElement( ViewElementController.this.viewElement );
                }
            }
        
        }
    }

// -----------------------------------------------------------------------------

    public ViewElementController() {
        // The listener is registered on the support created by ViewElement, so every setGeometry
        // and setProperty call reaches it.
        propertyChangeSupport.addPropertyChangeListener(new GeometryListener());
    }
    public ClassController getClassId() {
        // Overrides the VIEW_ELEMENT id from ViewElement, so attributes and dispatch treat this
        // object as a graphic element.
        return ClassList.GRAPHIC_ELEMENT;
    }
    
    // -------------------------------------------------------------------------
    // method called when this element will be destroyed
    // -------------------------------------------------------------------------
    public void destroy() {      
        DiagramController dg = getDiagram();
        if (dg != null) {
            // Removes this element from the diagram's selections before it is destroyed, while it is
            // still drawn: deselecting redraws it.
            dg.getDiagram().getStateMachine().unSelect(this);
            // A selection is removed only if the view element is currently in it.
            if (dg.getDiagram().hasSelection(getViewElement()))
                dg.getDiagram().removeSelection(getViewElement());
        }
        if (getModel() != null) {
            // Detaching from the model stops its later notifications from reaching a destroyed
            // controller.
            getModel().deleteObserver(this);
        }
        // The superclass destroy runs only after the diagram and the model have let go of this
        // element.
        super.destroy();
    }
    
    // -------------------------------------------------------------------------
    // forwards the given argument to the observers of this element
    // -------------------------------------------------------------------------
    public void update(Object argument) {
        // java.util.Observable ignores notifyObservers unless the changed flag is set first, so
        // both calls are needed.
        setChanged();
        notifyObservers(argument);
    }
    
    // -------------------------------------------------------------------------
    // removes this element when an observed object sends a foreign destroy
    // event, otherwise forwards the argument
    // -------------------------------------------------------------------------
    public void update(java.util.Observable observable, java.lang.Object argument) {
        // A DestroyEvent whose source is this controller is neither forwarded nor acted on.
        if ( argument instanceof DestroyEvent )
        {
            // if source is different, then we must destroy object...
            if ( ((DestroyEvent)argument).getSource() != this )
            {
                // remove from observer
                observable.deleteObserver( this );
                // destroy
                Repository.removeModelElement( this );
            }
        }
        else
        {
            // Every other argument, null included, is passed on to this controller's observers,
            // such as the attached UmlElement.
            update(argument);
        }
    }

    
    
    // ========================================================================

    public DiagramController getDiagram() {
        // The result is null until setDiagram or add with the "diagram" role has stored a
        // DiagramController.
        return (DiagramController)diagram.getRhsObject();
    }
    public void setDiagram(DiagramController controller) {
        diagram.setRhsObject(controller);
        // Only the changed flag is set here; observers hear about it at the next notifyObservers,
        // for example the one at the end of add.
        setChanged();
    }
    public AssociationToOne diagram
        = new AssociationToOne(this, "umlaut.ui.controllers.DiagramController", "component");



    // ========================================================================

    public Controller getModel() {
        return (Controller)model.getRhsObject();
    }
    public void setModel(Controller mod) {

        // Detaching from the old model first means the controller never observes two models at
        // once.
        if (getModel() != null) getModel().deleteObserver( this );
        
        model.setRhsObject(mod);
        setChanged();
        if ( mod != null ) mod.addObserver( this );
        // A null argument is not a DestroyEvent, so this simply tells this controller's observers
        // that the model has changed.
        update( mod, null );
    }

    // ========================================================================

    public void addModel(Controller mod) {

        // Unlike setModel, this does not detach from a previously stored model before observing
        // the new one.
        model.setRhsObject(mod);
        setChanged();
        if ( mod != null ) mod.addObserver( this );
        update( mod, null );
    }


    // ========================================================================

    public void visit(NodeVisitor vis) {
    }
    
    public Object dispatch(Dispatcher disp) {
        // Dispatching as a graphic element matches the GRAPHIC_ELEMENT class id.
        return disp.dispatchGraphicElement(this);
    }
    
    // ========================================================================
    
    public void buildUmlElement() {
        // A diagram and a model must both be set first, because both are dereferenced without a
        // null check.
        UmlElement element = null;
        NewDiagram newDiagram = getDiagram().getDiagram();
        
        // The ViewBuilder is static and shared, so its diagram is reset before every build and the
        // result is read right after the visit.
        viewBuilder.setDiagram(newDiagram);
        getModel().visit(viewBuilder);
        element = viewBuilder.getLastView();
    
        // Geometry that arrived before the element existed is applied now. For example,
        // setXCoordinate(40) called earlier left xBuf = 40, so the new element starts at x = 40.
        element.setX(xBuf);
        element.setY(yBuf);
        element.setAllocatedWidth(widthBuf);
        element.setAllocatedHeight(heightBuf);
    
        // From here on, geometry events go straight to this element instead of the buffers.
        setViewElement(element);
        // The size is recomputed only after the allocated width and height are set.
        element.reSize();
    }
    
    // ========================================================================
    
    // ------------------------------------------------------------------------
    
    public UmlElement getViewElement() {
                return viewElement;
    }
    public void setViewElement(UmlElement viewElement) {
        
        this.viewElement = viewElement;
        // Registering the element as an observer lets the update methods forward model
        // notifications to it.
        addObserver(viewElement);
        setChanged();
    }
    
    
    // ------------------------------------------------------------------------
    public void setAllocatedWidth(int allocatedWidth) {
        // The number passes through geometry as a string: 120 becomes "120", fires a "width"
        // event, and the listener turns it back into 120 for the element or for widthBuf. Both
        // GEOMETRY and ALLOCATED_WIDTH end up marked as changed.
        setProperty("width", "" + allocatedWidth);
            setAttributeChanged(AttributeList.ALLOCATED_WIDTH);
    }
    
    public int getAllocatedWidth() {
                    
        // The live element is asked first; the buffer only reflects values set before the element
        // was built.
        if (viewElement != null) {
                    return viewElement.getAllocatedWidth();
                }
        return widthBuf;
    
        }    
    
    // ------------------------------------------------------------------------
    public void setAllocatedHeight(int allocatedHeight) {
            // Height follows the same string round trip as setAllocatedWidth.
            setProperty("height", "" + allocatedHeight);
                setAttributeChanged(AttributeList.ALLOCATED_HEIGHT);
            }
    public int getAllocatedHeight() {
                
        if (viewElement != null) {
            return viewElement.getAllocatedHeight();
        }
            return heightBuf;
    }    
    
    // ------------------------------------------------------------------------
    public void setXCoordinate(int x) {
        // setProperty goes through the geometry event, so the listener decides whether the view
        // element or xBuf receives the value.
        setProperty("x", "" + x);
            setAttributeChanged(AttributeList.X_COORDINATE);
        }
    public int getXCoordinate() {

        if (viewElement != null) {
            // Once a view element exists, xBuf is no longer updated, so the element holds the
            // current position.
            return viewElement.getX();
        }
           return xBuf;
    }    
    
    // ------------------------------------------------------------------------
    public void setYCoordinate(int y) {
        // The y coordinate takes the same path as setXCoordinate.
        setProperty("y", "" + y);
            setAttributeChanged(AttributeList.Y_COORDINATE);
        }
    public int getYCoordinate() {
        
        if (viewElement != null) {
            return viewElement.getY();
        }
            return yBuf;

    }    
    
    // ------------------------------------------------------------------------
    
     
    public void setCoordinates(int x, int y) {
        // Each coordinate fires its own event, so observers may see the new x together with the
        // old y in between.
        setXCoordinate(x);    
        setYCoordinate(y);
    }

    public void setAllocatedSize( int w, int h ) {
        // Width and height are also set one after the other, each with its own event.
        setAllocatedWidth(w);    
        setAllocatedHeight(h);
    }
    
    public Dimension getPreferredSize() {
       // No buffered fallback exists here, so this needs a built view element.
       return viewElement.getPreferredSize();
    }
    
    public boolean set(AttributeController attributeId, String value) {


    
        // ====================================================================
        if (attributeId == AttributeList.X_COORDINATE) {
            // Integer.valueOf throws NumberFormatException for non-numeric text, unlike the
            // listener, which falls back to 0.
            setXCoordinate(Integer.valueOf(value).intValue());
        
            return true;
        }
    
        // ====================================================================
        else if (attributeId == AttributeList.Y_COORDINATE) {
            setYCoordinate(Integer.valueOf(value).intValue());
            return true;
        }
    
        else if (attributeId == AttributeList.ALLOCATED_HEIGHT) {
            setAllocatedHeight(Integer.valueOf(value).intValue());
            return true;
        }
        else if (attributeId == AttributeList.ALLOCATED_WIDTH) {
            setAllocatedWidth(Integer.valueOf(value).intValue());
            return true;
        }
    
    
        // ====================================================================
        else {
            return super.set(attributeId, value);
        }
    }
    /**
     * Handles the "model" and "diagram" roles itself and passes any other role to the superclass.
     */
    public boolean add(String rhsRole, Controller rhsId) {


        // ====================================================================
        if (rhsRole.equals("model")) {
            // Going through setModel means the old model is detached and the controller observes
            // the new one.
            setModel(rhsId);
            // ====================================================================
        } else if (rhsRole.equals("diagram")) {
            setDiagram((DiagramController)rhsId);
            // ====================================================================
        } else {
            super.add(rhsRole, rhsId);
        }

        // This notifies observers only when a preceding call set the changed flag, as setModel and
        // setDiagram do; the method returns true in every case.
        notifyObservers();
        return true;

    }
    
        
    // ========================================================================
    
    private UmlElement viewElement;
    
    /**
     * One builder is shared by every controller, which is why buildUmlElement sets its diagram
     * before each use.
     */
    private static ViewBuilder viewBuilder = new ViewBuilder();
    
    /**
     * These buffers hold geometry received before the view element exists; they start at 0.
     */
    private int xBuf;
    private int yBuf;
    private int widthBuf;
    private int heightBuf;
}
