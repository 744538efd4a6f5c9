/*
 * Contract for storing a property value alongside a right-hand object.
 */
package umlaut.ui.associations;

public interface AssociationProperty {

    void addProperty(Object rhsObject, Object property);

    Object getProperty(Object rhsObject);
    
    void removeProperty(Object rhsObject, Object property);
    
}
