/*
 * Presents the source association's right-hand objects that an ItemSelector accepts, in source
 * order. Reads and iteration filter the source live, while changes are forwarded to the source.
 * The source's list events come back through the listener methods. These keep the selection vector
 * in step and turn source indexes into indexes within this view before firing events.
 */
package umlaut.ui.associations;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.ListDataEvent;

/**
 * Filtered association provides an association
 * view with objects that match the filter
 **/
public class FilteredAssociation extends DerivedAssociation {
    
    private ItemSelector filter;

    public FilteredAssociation(Association source, ItemSelector filter) {
	super(source);
	this.filter = filter;
	// initial selection: the source objects that match the filter
	selection = new Vector();
	for (Iterator it = iterator(); it.hasNext(); ) {
	    selection.addElement(it.next());
	}
    }

    /**
     * Selected source items in source order; the constructor refills it after the filter is set.
     */
    private Vector selection = new Vector();

    public Object getRhsObjects() {
	// Builds a fresh Vector on each call, so the inherited getSize counts the current matches.
	Vector v = new Vector();
	for (Iterator it = iterator(); it.hasNext(); ) {
	    Object item = it.next();
	    v.addElement(item);
	}
	return v;
    }

    public Iterator iterator() {
	return new FilteredIterator(getSource().iterator(), filter);
    }

    /**
     * True when no source item matches the filter.
     */
    public boolean isEmpty() {
	return !iterator().hasNext();
    }

    public void addRhsObject(Object rhsObject) {
	getSource().addRhsObject(rhsObject);
    }

    public void removeRhsObject(Object rhsObject) {
	getSource().removeRhsObject(rhsObject);
    }

    public void removeRhsObjects() {
	getSource().removeRhsObjects();
    }

    private class FilteredIterator implements Iterator {

	private Iterator source;
	private ItemSelector filter;
	private Object item;

	public FilteredIterator(Iterator source, ItemSelector filter) {
	    this.source = source;
	    this.filter = filter;
	    find();
	}

	private boolean exhausted = false;

	public boolean hasNext() {
	    return !exhausted;
	}

	public Object next() {
	    // Returns the item found ahead of time and then searches for the following match; once
	    // exhausted it returns null.
	    Object tmp = item;
	    find();
	    return tmp;
	}

	public void remove() {
	    throw new UnsupportedOperationException(this + 
						    " does not support remove operation");
	}

	private void find() {
	    // Skips items the filter rejects; a null item, or running out without a match, marks the
	    // iterator exhausted.
	    item = null;
	    while (source.hasNext() && !filter.isSelected(item = source.next()));
	    exhausted = (item == null) || (!filter.isSelected(item));
	}
    }

    private void insert(Object item) {
	// Places the item after the nearest earlier source item that is selected, keeping the
	// selection in source order. Example: source [a, b, c] with a and c accepted and selection
	// [a]; adding c at index 2 checks b, then a, and inserts c at a's index plus one, giving [a,
	// c]. With no earlier match the item goes first.
	Vector v = (Vector)getSource().getRhsObjects();
	int pos = v.indexOf(item);
	boolean flag = false;
	for (int i = pos - 1; i >= 0 && !flag; i--) {
	    flag = filter.isSelected(getSource().getElementAt(i));
	    if (flag) {
		selection.insertElementAt(item, 
					  selection.indexOf(getSource().getElementAt(i)) + 1);
	    }
	}
	if (!flag) {
	    selection.insertElementAt(item, 0);
	}
    }

    public void intervalAdded(ListDataEvent e) {
	int index0 = e.getIndex0();
	int index1 = e.getIndex1();
	for (int i = index0; i <= index1; i++) {
	    Object item = getSource().getElementAt(i);
	    if (filter.isSelected(item)) {
		insert(item);
		// The event index is the item's place in this view, not its source index.
		fireIntervalAdded(this, 
				  selection.indexOf(item),
				  selection.indexOf(item));
	    }
	}
    }

    public void intervalRemoved(ListDataEvent e) {
	// The removed items are gone from the source, so the selected items the source no longer
	// holds are the ones to drop.
	Vector source = new Vector();
	for (Iterator it = getSource().iterator(); it.hasNext(); ) source.addElement(it.next());
	// Runs backwards so removing an entry does not shift the indexes still to be checked, and each
	// event reports the index just removed.
	for (int i = selection.size() - 1; i >= 0; i--) {
	    if (!source.contains(selection.elementAt(i))) {
		selection.removeElementAt(i);
		fireIntervalRemoved(this, i, i);
	    }
	}
    }

    public void contentsChanged(ListDataEvent e) {
	int index0 = e.getIndex0();
	int index1 = e.getIndex1();
	for (int i = index0; i <= index1; i++) {
	    Object item = getSource().getElementAt(i);
	    // 4 possibilities !
	    if (! selection.contains(item) && filter.isSelected(item)) {
		// not selected && shall be selected
		insert(item);
		fireIntervalAdded(this, 
				  selection.indexOf(item),
				  selection.indexOf(item));
	    } else if (selection.contains(item) && ! filter.isSelected(item)) {
		// selected && shall not be selected
		int pos = selection.indexOf(item);
		// pos is read before removal because the item's index is lost once it leaves the
		// selection.
		selection.removeElement(item);
		fireIntervalRemoved(this,
				    pos,
				    pos);
	    } else if (selection.contains(item)) {
		// selected && shall be selected
		fireContentsChanged(this,
				    selection.indexOf(item),
				    selection.indexOf(item));		
	    }
	    // (! selection.contains(item) && ! filter.isSelected(item)) =>
	    // not selected && shall not be selected
	}
    }
}
