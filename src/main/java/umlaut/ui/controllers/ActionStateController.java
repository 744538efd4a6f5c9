/*
 * A simple state that adds an isDynamic flag and routes visitors and dispatchers to the
 * action-state methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ActionStateController extends SimpleStateController {

	private boolean isDynamic;

	/* Getter and Setter */
	public ClassController getClassId() {
		return ClassList.ACTION_STATE;
	}

	/* Dispatchers */
	public void visit(NodeVisitor nv) {
		nv.visitActionState(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchActionState(this);
	}

	public boolean isDynamic() {
		return isDynamic;
	}

	/**
	 * Stores the flag without calling setAttributeChanged or setChanged, unlike the attribute
	 * setters in the other controllers.
	 */
	public void setDynamic(boolean isDynamic) {
		this.isDynamic = isDynamic;
	}

} // end ActionStateController
