/*
 * Model node for a change event that holds the boolean expression whose change triggers it and
 * sends visitors and dispatchers to the change-event methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.datatypes.BooleanExpression;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ChangeEventController extends EventController {
	public ChangeEventController() {
	}

	public ClassController getClassId() {
		return ClassList.CHANGE_EVENT;
	}

	public BooleanExpression getChangeExpression() {
		return changeExpression;
	}

	public void setChangeExpression(BooleanExpression expression) {
		changeExpression = expression;
		// Reports CHANGE_EXPRESSION as the changed attribute so listeners can tell which value
		// moved.
		setAttributeChanged(AttributeList.CHANGE_EXPRESSION);
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitChangeEvent(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchChangeEvent(this);
	}

	/**
	 * Starts as null until setChangeExpression is called; nothing here builds a default.
	 */
	private BooleanExpression changeExpression;
}
