/*
 * Action that sends one signal, held in a to-one association, with visitor and dispatcher hooks
 * for its own type.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class SendActionController extends ActionController {

    /**
     * Pairs with SignalController's sendAction many-side association, whose role argument is
     * "signal".
     */
    public AssociationToOne signal = new AssociationToOne(this, "umlaut.ui.controllers.SignalController", "sendAction");

    public SendActionController() {
    }

    public ClassController getClassId() {
        return ClassList.SEND_ACTION;
    }

    public void visit(NodeVisitor visitor) {
        visitor.visitSendAction(this);
    }

    public Object dispatch(Dispatcher dispatcher) {
        return dispatcher.dispatchSendAction(this);
    }

    public SignalController getSignal() {
        return (SignalController) signal.getRhsObject();
    }

    /**
     * Replaces the linked signal first and only then flags the object as changed.
     */
    public void setSignal(SignalController s) {
        signal.setRhsObject(s);
        setChanged();
    }
}
