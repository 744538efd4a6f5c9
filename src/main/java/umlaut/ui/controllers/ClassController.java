/*
 * Model node for a class that adds an isActive flag to the classifier behavior it inherits. Text
 * edits reach the flag through set, and any other attribute is passed up the hierarchy.
 */
package umlaut.ui.controllers;

import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ClassController extends ClassifierController {
	private boolean isActive;

	public ClassController(String name) {
		// Runs the no-argument constructor first so inherited initialisation, such as the empty
		// properties Vector, happens before the name is stored.
		this();
		this.elementName = name;
	}

	public ClassController() {
	}

	public ClassController getClassId() {
		return ClassList.CLASS;
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean value) {
		isActive = value;
		setAttributeChanged(AttributeList.IS_ACTIVE);
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitClass(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchClass(this);
	}

	public boolean set(AttributeController controller, String value) {
		if (controller == AttributeList.IS_ACTIVE) {
			// Boolean.valueOf gives true only for "true" in any letter case; "yes", "1" or null
			// all set the flag to false.
			setActive(Boolean.valueOf(value).booleanValue());
			return true;
		} else {
			return super.set(controller, value);
		}
	}
}
