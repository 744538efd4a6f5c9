/*
 * Model node for a call action that holds a SynchronousKind mode and one link to the operation
 * being called. Text edits reach the mode through set, which parses MODE values and passes any
 * other attribute to ActionController. Visitors and dispatchers go to their call-action methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.SynchronousKind;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class CallActionController extends ActionController {

	public CallActionController() {
	}

	public ClassController getClassId() {
		return ClassList.CALL_ACTION;
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitCallAction(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchCallAction(this);
	}

	public void setMode(SynchronousKind mode) {
		this.mode = mode;
		// Flags MODE as the attribute that changed, while the operation setter below reports a
		// plain setChanged.
		setAttributeChanged(AttributeList.MODE);
	}

	public SynchronousKind getMode() {
		return mode;
	}

	/**
	 * Identity comparison against the shared AttributeList constants; returns true when MODE is
	 * handled here, otherwise whatever the parent's set returns.
	 */
	public boolean set(AttributeController controller, String value) {
		if (controller == AttributeList.MODE) {
			setMode(DefaultParser.parseSynchronousKind(value));
			return true;
		} else {
			return super.set(controller, value);
		}
	}

	public OperationController getOperation() {
		return (OperationController) operation.getRhsObject();
	}

	public void setOperation(OperationController op) {
		operation.setRhsObject(op);
		setChanged();
	}

	private SynchronousKind mode;
	public AssociationToOne request = new AssociationToOne(this, "umlaut.ui.controllers.OperationController", "callAction");
	/**
	 * operation refers to the same AssociationToOne object as request, so getOperation and
	 * setOperation read and write request; the two names can never hold different operations.
	 */
	public AssociationToOne operation = request;
}
