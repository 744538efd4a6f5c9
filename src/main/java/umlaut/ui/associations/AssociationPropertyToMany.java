package umlaut.ui.associations;

import java.lang.reflect.Field;
import java.util.Vector;

public class AssociationPropertyToMany 
    extends AssociationToMany
    implements AssociationProperty {

    /**
     * Parallel to rhsObjects: the property for rhsObjects[i] is stored at properties[i].
     */
    private Vector properties;

    public AssociationPropertyToMany(Object lhsObject, Field peerAssociation) {
	super(lhsObject, peerAssociation);
	properties = new Vector();
    }

    /**
     * This constructor leaves properties null, so every property call on such an instance throws
     * NullPointerException.
     */
    public AssociationPropertyToMany(Object lhsObject, String peerClassName, String peerFieldName) {
	super(lhsObject, peerClassName, peerFieldName);
    }

    public void addProperty(Object rhsObject, Object property) {
	// setElementAt needs a slot that already exists; an rhs object that is absent gives index -1
	// and an exception.
	int rhsPos = rhsObjects.indexOf(rhsObject); 
	properties.setElementAt(property, rhsPos);
    }
    
    public Object getProperty(Object rhsObject) {
	return properties.elementAt(rhsObjects.indexOf(rhsObject));
    }
    
    public void removeProperty(Object rhsObject, Object property) {
	int rhsPos = rhsObjects.indexOf(rhsObject);
	properties.setElementAt(null, rhsPos);
    }

}
