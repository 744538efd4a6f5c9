/*
 * Adds a single property slot to a to-one association. The right-hand argument of addProperty,
 * getProperty and removeProperty is ignored, so the slot belongs to the link as a whole.
 * setProperty stores through addProperty, and removeProperty clears the slot whatever value is
 * passed.
 */
package umlaut.ui.associations;

import java.lang.reflect.Field;

public class AssociationPropertyToOne 
    extends AssociationToOne
    implements AssociationProperty {

    private Object property;

    public AssociationPropertyToOne(Object lhsObject, Field peerAssociation) {
	super(lhsObject, peerAssociation);
    }

    public AssociationPropertyToOne(Object lhsObject, String peerClassName, String peerFieldName) {
	super(lhsObject, peerClassName, peerFieldName);
    }

    public void addProperty(Object rhsObject, Object property) {
	this.property = property;
    }

    public Object getProperty(Object rhsObject) {
	return getProperty();
    }

    public void setProperty(Object property) {
	addProperty(null, property);
    }

    public void removeProperty(Object rhsObject, Object property) {
	this.property = null;
    }

    public Object getProperty() {
	return property;
    }

}
