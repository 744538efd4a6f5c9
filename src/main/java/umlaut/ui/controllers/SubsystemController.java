/*
 * Subsystem variant of a package that only redirects visitors and dispatchers to their subsystem
 * handlers; it keeps the inherited class identifier.
 */
package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class SubsystemController extends PackageController {


    public SubsystemController() {
    }

    public void visit(NodeVisitor aVisitor) {
        aVisitor.visitSubsystem(this);
    }

    public Object dispatch(Dispatcher aDispatcher) {
        return aDispatcher.dispatchSubsystem(this);
    }

}
