/*
 * Keeps at most one right-hand object and mirrors each change on that object's own association,
 * reached through the peer field. Setting a new object first unlinks the old one. The mutual calls
 * between the two sides come to an end because each side updates its own field before calling the
 * other. Through the list model the association reports a size of 0 or 1.
 */
package umlaut.ui.associations;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * If an object defines an association and only 1 target is allowed, it is *no* one-to-many association.
 **/
public class AssociationToOne 
    extends AbstractAssociation {

    private Object rhsObject; 

    // constructors
    public AssociationToOne(Object lhsObject, Field peerAssociation) {
	super(lhsObject, peerAssociation);
    }

    public AssociationToOne(Object lhsObject, String peerClassName, String peerFieldName) {
	super(lhsObject, peerClassName, peerFieldName);
    }

    // public API

    public Enumeration elements() {
	// the enumeration is over 0 or 1 rhsObjects
	return new AssociationToOneEnumeration(this);
    }

    public Iterator iterator() {
	return new SingletonIterator(rhsObject);
    }

    private class AssociationToOneEnumeration implements Enumeration {
	private Object item;
	
	public AssociationToOneEnumeration(AssociationToOne c) {
	    // Captures the linked object when the enumeration is created, so later changes to the
	    // association are not seen.
	    item = c.getRhsObject();
	}
	private boolean exhausted = false;

	public boolean hasMoreElements() {
	    return !exhausted && item != null;
	}

	public Object nextElement() {
	    if (exhausted) {
		throw new NoSuchElementException(
						 "No more elements in Association " + this);
	    } 
	    exhausted = true;
	    return item;
	}
    }

    public void removeRhsObject(Object rhsObject) {
	// Only a null argument is rejected; any other argument unlinks whatever object is currently
	// linked, while the argument itself is what gets printed.
	if (rhsObject == null) {
	    return;
	}

	if (this.rhsObject != null) {
	    try {
		Association oAssociation = (Association)peerAssociation.get(this.rhsObject);
		// Cleared before telling the peer, because the peer calls back into removeRhsObject for
		// this side; with the field already null that callback does nothing.
		this.rhsObject = null;
		oAssociation.removeRhsObject(lhsObject);
		super.removeRhsObject(rhsObject);
		fireIntervalRemoved(this, 0, 0);
	    } catch (IllegalAccessException ex) {
		System.out.println("boom !");
		ex.printStackTrace();
	    }
	}
       
    }

    public boolean isEmpty() {
	return this.rhsObject == null;
    }

    public void removeRhsObject() {
	removeRhsObject(rhsObject);
    }

    public void setRhsObject(Object rhsObject) {
	addRhsObject(rhsObject);
    }

    public void addRhsObject(Object rhsObject) {
	// Re-adding the current object does nothing; this same check ends the callback when the peer
	// links back to this side.
	if (this.rhsObject == rhsObject) {
	    // same rhsObject 
	    return;
	}

	// first unregister the old one, if it is non-null
	removeRhsObject();

	// A null argument only unlinks the current object, which the call above has already done.
	if (rhsObject == null) {
	    return;
	}

	// Stored before the peer is told, so the peer's call back into addRhsObject hits the
	// same-object check.
	this.rhsObject = rhsObject;
	super.addRhsObject(rhsObject);

	try {
	    // we give the new rhsObject the lhsObject address, otherwise there is no association
	    Association oAssociation = (Association)peerAssociation.get(rhsObject);
	    oAssociation.addRhsObject(lhsObject);
	    fireIntervalAdded(this, 0, 0);
	} catch (IllegalAccessException ex) {
	    System.out.println("boom !");
	    ex.printStackTrace();
	}
    }

    public Object getRhsObject() {
	return this.rhsObject;
    } 

    public Object getRhsObjects() {
	return rhsObject;
    }

    public void removeRhsObjects() {
	removeRhsObject(getRhsObject());
    }

    public int getSize() {
	if (rhsObject == null) {
	    return 0;
	} 

	return 1;
    }

    public Object getElementAt(int i) {
	// The index is ignored; the list holds at most one element.
	return rhsObject;
    }

}
