/*
 * Keeps a geometry property set for one view element and turns every change to it into property
 * change events, then marks the GEOMETRY attribute as changed. setGeometry replaces properties
 * from a string and fires one event for each property name, comparing each value with a clone
 * taken beforehand; setProperty does the same for one key. The model association links the element
 * to at most one Controller. set sends the GEOMETRY attribute to setGeometry and passes every
 * other attribute to the superclass.
 */
package umlaut.ui.controllers;

import java.beans.PropertyChangeSupport;
import java.util.Enumeration;
import java.util.Properties;

import umlaut.ui.associations.AssociationPropertyToOne;
import umlaut.ui.datatypes.Geometry;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;

public abstract class ViewElement extends Controller {
    
    /**
     * Events fired through this support carry node as their source, because the constructor passes
     * node to the superclass.
     */
    private static class MyPropertyChangeSupport extends PropertyChangeSupport {
        
        // --------------------------------------------------------------------
        
        private ViewElement node;
        private final ViewElement owner;
        
        // --------------------------------------------------------------------
        
        public MyPropertyChangeSupport(ViewElement owner, ViewElement node) {
            super(node);
            this.owner = owner;
            this.node = node;
        }
    }

// ============================================================================

    protected PropertyChangeSupport propertyChangeSupport;

    protected ViewElement() {
        propertyChangeSupport = new MyPropertyChangeSupport(this, this);
    }
    
    public ClassController getClassId() {
        return ClassList.VIEW_ELEMENT;
    }

    // ------------------------------------------------------------------------

    public Geometry getGeometry() {
        return geometry;
    }
    public void setGeometry(String string) {
        // The clone must be taken before setProperties so that each event below can report the
        // value that was there before the update.
        Properties oldProperties = (Geometry)geometry.clone();
        geometry.setProperties(string);
    
        for (Enumeration e = geometry.propertyNames(); e.hasMoreElements(); ) {
            String propertyName = (String)e.nextElement();
            // PropertyChangeSupport drops the event when the old and new values are equal and
            // non-null, so listeners only hear about properties whose values actually changed.
            propertyChangeSupport.firePropertyChange(
                propertyName,
                oldProperties.getProperty(propertyName),
                geometry.getProperty(propertyName)
            );
        }
        // The attribute is marked changed once, after every per-property event has been fired.
        setAttributeChanged(AttributeList.GEOMETRY);
    }

    // ------------------------------------------------------------------------

    public void setProperty(String key, String value) {
        String oldValue = geometry.getProperty(key);
        geometry.setProperty(key, value);
        // Same event path as setGeometry, but for a single key; the old value is null when the key
        // was not set before.
        propertyChangeSupport.firePropertyChange(key, oldValue, value);
        setAttributeChanged(AttributeList.GEOMETRY);
    }
    protected Geometry geometry = new Geometry();

// ============================================================================

    public Controller getModel() {
        // The association holds a single right-hand object, cast to Controller here; the result is
        // null until addModel has stored one.
        return (Controller)model.getRhsObject();
    }
    public void addModel(Controller controller) {
        model.setRhsObject(controller);
    }
    public AssociationPropertyToOne model
        = new AssociationPropertyToOne(this, "umlaut.ui.controllers.Controller", "view");

// ============================================================================
    public boolean set(AttributeController attributeId, String value) {
    
        // ====================================================================
        if (attributeId == AttributeList.GEOMETRY) {
            // The whole value string is handed to Geometry.setProperties, so one attribute can
            // update several geometry properties at once.
            setGeometry(value);
            return true;
        // ====================================================================
        } else {
            return super.set(attributeId, value);
        }
    }
}
