/*
 * Use case element that keeps a plain Vector of extension points alongside the standard class
 * identifier and visitor hooks.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class UseCaseController extends ClassController {
    private Vector extensionPoints;

    public UseCaseController() {
        extensionPoints = new Vector();
    }

    public ClassController getClassId() {
        return ClassList.USE_CASE;
    }

    /**
     * Returns the stored Vector itself rather than a copy, so callers that modify it change this
     * use case's list directly.
     */
    public Vector getExtensionPoints() {
        return extensionPoints;
    }

    public void setExtensionPoints(Vector value) {
        extensionPoints = value;
    }

    public void visit(NodeVisitor visitor) {
        visitor.visitUseCase(this);
    }

    public Object dispatch(Dispatcher dispatcher) {
        return dispatcher.dispatchUseCase(this);
    }

}
