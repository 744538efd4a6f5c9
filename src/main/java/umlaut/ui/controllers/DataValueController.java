/*
 * Instance element that reports DATA_VALUE as its metamodel class and routes visitors and
 * dispatchers to their data-value methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class DataValueController extends InstanceController {
	public ClassController getClassId() {
		return ClassList.DATA_VALUE;
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitDataValue(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchDataValue(this);
	}

}
