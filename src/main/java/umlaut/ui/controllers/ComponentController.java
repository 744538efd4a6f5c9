/*
 * Model node for a component that holds resident model elements and sends visitors and dispatchers
 * to component-specific methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ComponentController extends ClassifierController {

	public ComponentController() {
	}

	public ClassController getClassId() {
		return ClassList.COMPONENT;
	}

	public void addResident(Controller c) {
		// Adds to the resident association without calling setChanged.
		resident.addRhsObject(c);
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitComponent(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchComponent(this);
	}

	/**
	 * Opposite end on each resident Controller is named container.
	 */
	public AssociationToMany resident = new AssociationToMany(this, "umlaut.ui.controllers.Controller", "container");
}
