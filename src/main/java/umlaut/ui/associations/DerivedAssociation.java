/*
 * Base for views that show part of another association's right-hand objects. The view subscribes
 * to its source's list events in the constructor, so subclasses learn of source changes through
 * contentsChanged, intervalAdded and intervalRemoved and re-announce them to their own listeners.
 * The left-hand object and both class ids come straight from the source.
 */
package umlaut.ui.associations;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.controllers.ClassController;

/**
 * A derived association represents a subset of
 * the rhsObjects collection of a base association
 **/
public abstract class DerivedAssociation 
    implements Association, ListDataListener {

    private Association source;

    public DerivedAssociation(Association source) {
	this.source = source;
	// The subscription lasts for the life of the view; no method here removes it.
	this.source.addListDataListener(this);
    }

    public Association getSource() {
	return source;
    }

    /**
     * get the same lhsObject as the source
     **/
    public Object getLhsObject() {
	return source.getLhsObject();
    }
    
    public ClassController getLhsClassId() {
	return source.getLhsClassId();
    }
    
    public ClassController getRhsClassId() {
	return source.getRhsClassId();
    }

    public Object getElementAt(int i) {
	// Walks the iterator i steps and returns the item after them, so access costs time linear in
	// i; index 0 returns the first item.
	Iterator it = iterator();
	int counter = 0;
	while (counter < i) {
	    it.next();
	    counter += 1;
	}
	return it.next();
    }

    public int getSize() {
	// Requires getRhsObjects to return a Vector.
	return ((Vector)getRhsObjects()).size();
    }
    
    // ListModel implementation
    public void addListDataListener(ListDataListener l) {
	listeners.addElement(l);
    }

    public void removeListDataListener(ListDataListener l) {
	listeners.removeElement(l);
    }

    private Vector listeners = new Vector();

    protected void fireContentsChanged(Object source, int index0, int index1) {
	// Events carry this view as their source, not the source argument, and go to each listener in
	// registration order.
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

    public abstract void removeRhsObjects();

    public abstract void removeRhsObject(Object rhsObject);

    public abstract void addRhsObject(Object rhsObject);

    public abstract boolean isEmpty();

    public abstract Iterator iterator();

    public abstract Object getRhsObjects();

    public abstract void contentsChanged(ListDataEvent e);

    public abstract void intervalRemoved(ListDataEvent e);

    public abstract void intervalAdded(ListDataEvent e);
}
