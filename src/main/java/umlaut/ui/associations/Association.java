package umlaut.ui.associations;

import java.util.Iterator;

import javax.swing.ListModel;

import umlaut.ui.controllers.ClassController;

/**
 * A Swing ListModel view of one side of a link, with a single lhs object and zero, one or many rhs
 * objects.
 */
public interface Association extends ListModel {

    /**
     * Obtain the left-hand sub-object of the link
     */
    Object getLhsObject();

    /**
     * Obtain the left-hand sub-object class
     */
    ClassController getLhsClassId();

    /**
     * Obtain the right-hand class
     */
    ClassController getRhsClassId();

    /**
     * Obtain the right-hand sub-objects (null, single-object or a collection)
     */
    Object getRhsObjects();
    
    /**
     * Obtain an iterator over the right-hand (many) objects
     */
    Iterator iterator();

    /**
     * Check whether there are not any right-hand (many) objects
     */
    boolean isEmpty();
    
    /**
     * Add a right-hand (one to one, many to one, many to many) object 
     */
    void addRhsObject(Object rhsObject);
    
    /**
     * Remove the specified, or the single right-hand object (one to one, many to one) 
     */
    void removeRhsObject(Object rhsObject);

    /**
     * Remove the right-hand single or all (many) objects 
     */
    void removeRhsObjects();
    
}
