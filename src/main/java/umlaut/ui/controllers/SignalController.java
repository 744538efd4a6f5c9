/*
 * Signal classifier that is the hub of four links: one signal event occurrence, one reception,
 * many behavioral features and many send actions. Only the occurrence link has typed accessors
 * here; the other three are reached through their public association fields.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class SignalController extends ClassifierController {
    /**
     * One-to-one with SignalEventController's signal field, whose role argument is "occurrence".
     */
    public AssociationToOne occurrence = new AssociationToOne(this, "umlaut.ui.controllers.SignalEventController", "signal");
    public AssociationToOne reception = new AssociationToOne(this, "umlaut.ui.controllers.ReceptionController", "signal");
    /**
     * Many-side link back to BehavioralFeatureController under the role "raisedSignal".
     */
    public AssociationToMany context = new AssociationToMany(this, "umlaut.ui.controllers.BehavioralFeatureController", "raisedSignal");
    public AssociationToMany sendAction = new AssociationToMany(this, "umlaut.ui.controllers.SendActionController", "signal");

    public ClassController getClassId() {
        return ClassList.SIGNAL;
    }

    public SignalController() {
    }

    public SignalEventController getOccurrence() {
        return (SignalEventController) occurrence.getRhsObject();
    }

    public void setOccurrence(SignalEventController o) {
        occurrence.setRhsObject(o);
        setChanged();
    }

    public void visit(NodeVisitor visitor) {
        visitor.visitSignal(this);
    }

    public Object dispatch(Dispatcher dispatcher) {
        return dispatcher.dispatchSignal(this);
    }

}
