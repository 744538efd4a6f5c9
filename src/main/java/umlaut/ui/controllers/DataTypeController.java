/*
 * Classifier that reports DATA_TYPE as its metamodel class and routes visitors and dispatchers to
 * their data-type methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class DataTypeController extends ClassifierController {
	public ClassController getClassId() {
		return ClassList.DATA_TYPE;
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitDataType(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchDataType(this);
	}

}
