/*
 * Holds the state and behavior shared by the to-one and to-many associations: the left-hand
 * object, the reflected field through which each right-hand object exposes its own association
 * back to the left side, and the Swing list-listener bookkeeping. Subclasses store a right-hand
 * object first and then call addRhsObject or removeRhsObject here. Those print an ADD or REMOVE
 * line to the interpreter output and then run the fireObjectInserted or fireObjectRemoved hook.
 * Concrete subclasses supply storage, iteration, size and element access for the list model.
 */
package umlaut.ui.associations;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.repository.MetaModelUtilities;

public abstract class AbstractAssociation 
    implements Association {

    private String peerClassName;
    protected Object lhsObject;
    /**
     * Public field of the right-hand class that holds that object's counterpart association;
     * subclasses read it on a right-hand object to reach the reverse side of the link.
     */
    protected transient Field peerAssociation;

    // constructors
    protected AbstractAssociation(Object lhsObject, String peerClassName, String peerFieldName) {
	// Resolves the peer field by reflection before the class name is stored; getRhsClassId relies
	// on that name, which only this constructor sets.
	this(lhsObject, getField(peerClassName, peerFieldName));
	this.peerClassName = peerClassName;
    }

    protected AbstractAssociation(Object lhsObject, Field peerAssociation) {
	this.lhsObject = lhsObject;
	this.peerAssociation = peerAssociation;
    }

    // public API
    public Object getLhsObject() {
	return lhsObject;
    }
    
    public ClassController getLhsClassId() {
	return ((Controller)lhsObject).getClassId();
    }
    
    public ClassController getRhsClassId() {
	// Cuts a fixed number of characters from both ends of the peer class name to get the metamodel
	// class name; an empty remainder falls back to ModelElement.
	String className = peerClassName.substring(22, peerClassName.length() - 10);
	if (className.length() == 0) {
	    className = "ModelElement";
	}

	return MetaModelUtilities.getClassId(className);
    }

    /**
     * Converts camel case to underscore representation.
     **/
    private String argName(String name) {
	// For example ownedElement becomes owned_element; a leading capital also gets an underscore,
	// so Name becomes _name.
	StringBuffer argName = new StringBuffer();
	for (int i = 0; i < name.length(); i++) {
	    char c = name.charAt(i);
	    if (Character.isUpperCase(c)) {
		argName.append("_" + Character.toLowerCase(c));
	    } else {
		argName.append(c);
	    }
	}

	return argName.toString();
    }

    public void umlautOutputAdd(Object rhsObject) {
	// Writes nothing unless the right-hand object is present and both objects already carry an
	// external id; the line gives ADD, the underscored peer field name, then the right-hand id
	// followed by the left-hand id.
	if (rhsObject != null &&
	    ((Controller)rhsObject).getExternalId() != null &&
	    ((Controller)lhsObject).getExternalId() != null) {
	    UmlautOutputFilter.println("ADD " + argName(peerAssociation.getName()) + 
				       " " + ((Controller)rhsObject).getExternalId() +
				       " " + ((Controller)lhsObject).getExternalId());
	}
    }

    public void umlautOutputRemove(Object rhsObject) {
	    // Same guard and argument order as umlautOutputAdd, with REMOVE as the verb.
	    if (rhsObject != null &&
		((Controller)rhsObject).getExternalId() != null &&
		((Controller)lhsObject).getExternalId() != null) {
	    UmlautOutputFilter.println("REMOVE " + argName(peerAssociation.getName()) + 
				       " " + ((Controller)rhsObject).getExternalId() +
				       " " + ((Controller)lhsObject).getExternalId());
	}
    }

    public void addRhsObject(Object rhsObject) {
	// Subclasses call this after they have stored the object, so the printed line and the hook
	// follow the change.
	umlautOutputAdd(rhsObject);
	fireObjectInserted(rhsObject);
    }

    public void removeRhsObject(Object rhsObject) {
	umlautOutputRemove(rhsObject);
	fireObjectRemoved(rhsObject);
    }

    public abstract void removeRhsObjects();

    public abstract boolean isEmpty();
    
    /**
     * Hooks with no default behavior; subclasses may override them to react after the output line
     * is written.
     */
    protected void fireObjectInserted(Object item) { }

    protected void fireObjectRemoved(Object item) { }

    private static Field getField(String className, String fieldName) {
	// A missing class or field is printed with its stack trace instead of being thrown, and a
	// missing field leaves the result null.
	Class c = null;
	try {
	    c = Class.forName(className);
	} catch (ClassNotFoundException ex) {
	    System.out.println(ex);
	    ex.printStackTrace();
	}
	Field f = null;
	try {
	    f = c.getField(fieldName);
	} catch (NoSuchFieldException ex) {
	    System.out.println(ex + " " + fieldName);
	    ex.printStackTrace();
	}
	return f;
    }
    // ListModel implementation
    public void addListDataListener(ListDataListener l) {
	listeners.addElement(l);
    }

    public void removeListDataListener(ListDataListener l) {
	listeners.removeElement(l);
    }

    /**
     * Registered listeners in registration order; a listener added twice is notified twice.
     */
    private Vector listeners = new Vector();

    protected void fireContentsChanged(Object source, int index0, int index1) {
	// Each fire method builds one event whose source is this association, not the source argument,
	// and passes it to every listener in registration order.
	ListDataEvent event = new 
	    ListDataEvent(this,
			  ListDataEvent.CONTENTS_CHANGED,
			  index0,
			  index1);
	for (int i = 0; i < listeners.size(); i ++) {
	    ((ListDataListener)listeners.elementAt(i)).contentsChanged(event);
	}
    }
    
    protected void fireIntervalAdded(Object source, int index0, int index1) {
	ListDataEvent event = new 
	    ListDataEvent(this,
			  ListDataEvent.INTERVAL_ADDED,
			  index0,
			  index1);
	for (int i = 0; i < listeners.size(); i ++) {
	    ((ListDataListener)listeners.elementAt(i)).intervalAdded(event);
	}
    }
    
    protected void fireIntervalRemoved(Object source, int index0, int index1) {
	ListDataEvent event = new 
	    ListDataEvent(this,
			  ListDataEvent.INTERVAL_REMOVED,
			  index0,
			  index1);
	for (int i = 0; i < listeners.size(); i ++) {
	    ((ListDataListener)listeners.elementAt(i)).intervalRemoved(event);
	}
    }

    public abstract Iterator iterator();

    public abstract Object getRhsObjects();

    public abstract Object getElementAt(int i);

    public abstract int getSize();
    
}
