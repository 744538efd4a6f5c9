/*
 * Action element that reports DESTROY_ACTION as its metamodel class and routes visitors and
 * dispatchers to their destroy-action methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class DestroyActionController extends ActionController {
	public ClassController getClassId() {
		return ClassList.DESTROY_ACTION;
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitDestroyAction(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchDestroyAction(this);
	}

}
