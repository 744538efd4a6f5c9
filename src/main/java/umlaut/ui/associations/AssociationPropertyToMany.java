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

    public AssociationPropertyToMany(Object lhsObject, String peerClassName, String peerFieldName) {
	super(lhsObject, peerClassName, peerFieldName);
	properties = new Vector();
    }

    /**
     * Each rhs object added gets an empty property slot, and its slot leaves with it.
     */
    public void addRhsObject(Object rhsObject) {
	super.addRhsObject(rhsObject);
	properties.setSize(rhsObjects.size());
    }

    public void removeRhsObject(Object rhsObject) {
	int rhsPos = rhsObjects.indexOf(rhsObject);
	if (rhsPos >= 0) properties.removeElementAt(rhsPos);
	super.removeRhsObject(rhsObject);
    }

    public void addProperty(Object rhsObject, Object property) {
	// setElementAt needs the slot of a linked rhs object; an rhs object that is absent gives
	// index -1 and an exception.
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
