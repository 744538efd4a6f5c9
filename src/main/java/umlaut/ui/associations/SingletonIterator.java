/*
 * Iterates over at most one item: a null item yields nothing, otherwise next returns it once and
 * hasNext then reports false.
 */
package umlaut.ui.associations;

import java.util.Iterator;

public class SingletonIterator 
    implements Iterator {
    
    private boolean exhausted;
    private Object item;
    
    public SingletonIterator(Object item) {
	this.item = item;
	exhausted = false;
    }
    public boolean hasNext() {
	return !exhausted && item != null;
    }
    public Object next() {
	exhausted = true;
	return item;
    }
    public void remove() {
	throw new UnsupportedOperationException("remove not supported");
    }
}
