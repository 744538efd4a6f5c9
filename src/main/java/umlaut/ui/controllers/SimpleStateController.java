/*
 * Concrete state with no extra fields: it fills in the class identifier and the abstract visit and
 * dispatch hooks inherited from StateController.
 */
package umlaut.ui.controllers;

import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class SimpleStateController extends StateController {

    public SimpleStateController() {
    }

    public ClassController getClassId() {
        return ClassList.SIMPLE_STATE;
    }

    public void visit(NodeVisitor visitor) {
        visitor.visitSimpleState(this);
    }

    public Object dispatch(Dispatcher dispatcher) {
        return dispatcher.dispatchSimpleState(this);
    }

}
