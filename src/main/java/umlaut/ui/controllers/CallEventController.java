/*
 * Model node for a call event that holds one link to the operation whose call triggers it.
 * Visitors and dispatchers go to the call-event methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class CallEventController extends EventController {

	public CallEventController() {
	}

	public ClassController getClassId() {
		return ClassList.CALL_EVENT;
	}

	public OperationController getOperation() {
		// The cast relies on the linked object being an OperationController; a null link returns
		// null.
		return (OperationController) operation.getRhsObject();
	}

	public void setOperation(OperationController arg) {
		operation.setRhsObject(arg);
		setChanged();
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitCallEvent(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchCallEvent(this);
	}

	/**
	 * Single-valued link whose opposite end, on the operation, is named occurrence.
	 */
	public AssociationToOne operation = new AssociationToOne(this, "umlaut.ui.controllers.OperationController", "occurrence");
}
