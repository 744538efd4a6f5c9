/*
 * Model node for a binding dependency that reports ClassList.BINDING as its metaclass and sends
 * visitors and dispatchers to their binding-specific methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class BindingController extends DependencyController {
	public BindingController() {
	}

	public ClassController getClassId() {
		return ClassList.BINDING;
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitBinding(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchBinding(this);
	}

	/**
	 * Many-valued link to Controller elements, whose opposite end is named binding.
	 */
	public AssociationToMany argument = new AssociationToMany(this,"umlaut.ui.controllers.Controller","binding");
}
