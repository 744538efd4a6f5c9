/*
 * Stereotype element with a base class name and an icon file name, linked to many extended
 * elements. Both string attributes report edits through setAttributeChanged. set routes the ICON
 * and BASE_CLASS keys to those setters before deferring to GeneralizableController.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class StereotypeController extends GeneralizableController {

    public AssociationToMany extendedElement = new AssociationToMany(this, "umlaut.ui.controllers.Controller", "stereotype");

    private String baseClass;
    private String icon;

    public StereotypeController() {
	// Base class starts as an empty string, while icon stays null until setIcon is called.
	baseClass = new String("");
    }

    public ClassController getClassId() {
        return ClassList.STEREOTYPE;
    }

    public String getBaseClass() {
        return baseClass;
    }

    public String getIcon() {
        return icon;
    }

    public void setBaseClass(String name) {
        baseClass = name;
        setAttributeChanged(AttributeList.BASE_CLASS);
    }

    public void setIcon(String file) {
        icon = file;
        setAttributeChanged(AttributeList.ICON);
    }

    /**
     * Attribute keys are compared by identity; any key other than ICON or BASE_CLASS goes to the
     * superclass, whose result is returned unchanged.
     */
    public boolean set(AttributeController attribute, String value) {

        if (attribute == AttributeList.ICON) {
            setIcon(value);
            return true;
        } else if (attribute == AttributeList.BASE_CLASS) {
            setBaseClass(value);
            return true;
        } else {
            // otherwise
            return super.set(attribute, value);
        }
    }

    public void visit(NodeVisitor visitor) {
        visitor.visitStereotype(this);
    }

    public Object dispatch(Dispatcher dispatcher) {
        return dispatcher.dispatchStereotype(this);
    }
 
}
