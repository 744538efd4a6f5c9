/*
 * Action node with no state of its own that supplies the UNINTERPRETED_ACTION class identifier and
 * forwards visitors and dispatchers to their uninterpreted-action handlers.
 */
package umlaut.ui.controllers;

import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class UninterpretedActionController extends ActionController {

    public UninterpretedActionController() {
    }

    public ClassController getClassId() {
        return ClassList.UNINTERPRETED_ACTION;
    }

    public void visit(NodeVisitor visitor) {
        visitor.visitUninterpretedAction(this);
    }

    public Object dispatch(Dispatcher dispatcher) {
        return dispatcher.dispatchUninterpretedAction(this);
    }

}
