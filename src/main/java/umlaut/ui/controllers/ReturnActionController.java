/*
 * Return action node with no state of its own; it only supplies its class identifier and forwards
 * visitors and dispatchers to their return-action handlers.
 */
package umlaut.ui.controllers;

import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ReturnActionController extends ActionController {

    public ReturnActionController() {
    }

    public ClassController getClassId() {
        return ClassList.RETURN_ACTION;
    }

    public void visit(NodeVisitor visitor) {
        visitor.visitReturnAction(this);
    }

    public Object dispatch(Dispatcher dispatcher) {
        return dispatcher.dispatchReturnAction(this);
    }

}
