package umlaut.ui.associations;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * The many side of a link; each rhs object's peer field is expected to hold the matching to-one
 * association.
 */
public class AssociationToMany 
    extends AbstractAssociation {

    // the vector containing all rhsObjects
    protected Vector rhsObjects = new Vector();

    // constructors
    public AssociationToMany(Object lhsObject, String peerClassName, String peerFieldName) {
	super(lhsObject, peerClassName, peerFieldName);
    }

    public AssociationToMany(Object lhsObject, Field peerAssociation) {
	super(lhsObject, peerAssociation);
    }

    // public API
    public Enumeration elements() {
	return rhsObjects.elements();
    }

    public Iterator iterator() {
	return rhsObjects.iterator();
    }

    public void removeRhsObject(Object rhsObject) {

	if (rhsObject == null) {
	    return;
	}

	// Leaving early on objects that are not present stops the mutual removal from recursing
	// forever.
	if (!rhsObjects.contains(rhsObject)) {
	    // this is may be the case because the user
	    // can edit members of the sub-model
	    // and sub-models are added recursively
	    // in this case, an association to one
	    // allready registered, no errors are thrown
	    return;
	}

	try {
	    // "unregister" this in the peer association
	    Association peerToOneAssociation = (Association)peerAssociation.get(rhsObject);
	    // The position is read before removal so the event reports the old index.
	    int pos = rhsObjects.indexOf(rhsObject);
	    // remove the rhsObject from this association (lhs)
	    rhsObjects.removeElement(rhsObject);
	    // The element is removed first, so when the peer calls back here, contains() is false and
	    // the recursion stops.
	    peerToOneAssociation.removeRhsObject(lhsObject);
	    super.removeRhsObject(rhsObject);
	    fireIntervalRemoved(this, pos, pos);
	} catch (IllegalAccessException ex) {
	    ex.printStackTrace();
	}
    }

    public void setRhsObjects(Vector v) {
	int i = 0;
	// i is never increased: each removal shrinks rhsObjects, so index 0 keeps moving to the next
	// element until the vector is empty.
	while (i < rhsObjects.size()) {
	    removeRhsObject(rhsObjects.elementAt(i));
	}
	for (i = 0; i < v.size(); i++) {
	    addRhsObject(v.elementAt(i));
	}
    }

    public void addRhsObject(Object rhsObject) {

	if (rhsObject == null) {
	    return;
	}

	// The same guard keeps the mutual add from recursing through the peer.
	if (rhsObjects.contains(rhsObject)) {
	    // this is may be the case because the user
	    // can edit members of the sub-model
	    // and sub-models are added recursively
	    // in this case, an association to one
	    // allready registered, no errors are thrown
	    return;
	}

	// "subscribe" the new rhsObject:
	rhsObjects.addElement(rhsObject);
	// Stored before calling the peer so the peer's call back here returns early.
	super.addRhsObject(rhsObject);
	try {
	    // the rhsObject has a complementary "single" association
	    // we give the new rhsObject the lhsObject addres
	    Association oAssociation = (Association)peerAssociation.get(rhsObject);
	    oAssociation.addRhsObject(lhsObject);
	} catch (IllegalAccessException ex) {
	    ex.printStackTrace();
	}
	int pos = rhsObjects.indexOf(rhsObject);
	fireIntervalAdded(this, pos, pos);
   }

    public Object getRhsObjects() {
	return rhsObjects;
    }

    public void removeRhsObjects() {
	Vector v = (Vector)getRhsObjects();
	// iterate over a copy, each removal shifts the elements of v; each removal is announced
	// by removeRhsObject
	for (Enumeration e = ((Vector)v.clone()).elements(); e.hasMoreElements(); ) {
	    removeRhsObject(e.nextElement());
	}
    }

    public Object getElementAt(int i) {
	return rhsObjects.elementAt(i);
    }

    public boolean isEmpty() {
	return rhsObjects.isEmpty();
    }

    public int getSize() {
	return rhsObjects.size();
    }
}
