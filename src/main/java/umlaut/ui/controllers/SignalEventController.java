/*
 * Event tied to one signal through a to-one association that mirrors SignalController's occurrence
 * field, with hooks that route visitors and dispatchers to signal-event handlers.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class SignalEventController extends EventController {

    public AssociationToOne signal = new AssociationToOne(this, "umlaut.ui.controllers.SignalController", "occurrence");

    public SignalEventController() {
    }

    public ClassController getClassId() {
        return ClassList.SIGNAL_EVENT;
    }

    public SignalController getSignal() {
        return (SignalController) signal.getRhsObject();
    }

    /**
     * Replaces the signal link, then marks the object changed; the value, null included, is handed
     * straight to the association.
     */
    public void setSignal(SignalController value) {
        signal.setRhsObject(value);
        setChanged();
    }

    public void visit(NodeVisitor visitor) {
        visitor.visitSignalEvent(this);
    }

    public Object dispatch(Dispatcher dispatcher) {
        return dispatcher.dispatchSignalEvent(this);
    }

}
