/*
 * Tag and value string pair linked to one model element and to a stereotype through its
 * requiredTag role. Each setter records an attribute change keyed TAG or VALUE. This class does
 * not override set, so it gives the TAG and VALUE keys no handling of its own.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class TaggedValueController extends Controller {

    public AssociationToOne modelElement = new AssociationToOne(this, "umlaut.ui.controllers.Controller", "taggedValue");

    public AssociationToOne stereotype = new AssociationToOne(this, "umlaut.ui.controllers.StereotypeController", "requiredTag");
    private String tag;
    private String value;

    public TaggedValueController() {
	// Both strings start empty, so the getters return non-null values before the first set.
	tag = new String();
	value = new String();
    }

    public ClassController getClassId() {
        return ClassList.TAGGED_VALUE;
    }

    public void setTag(String name) {
        tag = name;
        setAttributeChanged(AttributeList.TAG);
    }

    public String getTag() {
        return tag;
    }

    public void setValue(String aValue) {
        value = aValue;
        setAttributeChanged(AttributeList.VALUE);
    }

    public String getValue() {
        return value;
    }

    public Object dispatch(Dispatcher aDispatcher) {
        return aDispatcher.dispatchTaggedValue(this);
    }

    public void visit(NodeVisitor aVisitor) {
        aVisitor.visitTaggedValue(this);
    }

}
