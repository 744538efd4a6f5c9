/*
 * Abstract base for states that adds, on top of the vertex links, internal transitions, an owning
 * state machine, entry and exit action sequences, deferred events and classifier-in-state
 * references. Setters replace a to-one link or append to a to-many link and then call setChanged.
 * Getters cast the association contents to the expected types. Subclasses must supply visit and
 * dispatch.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public abstract class StateController extends StateVertexController {

    public AssociationToMany internalTransition = new AssociationToMany(this, "umlaut.ui.controllers.TransitionController",
            "state");

    /**
     * Role "top" on the machine side: StateMachineController's top field names "stateMachine" back
     * here.
     */
    public AssociationToOne stateMachine = new AssociationToOne(this, "umlaut.ui.controllers.StateMachineController", "top");

    public AssociationToOne entry = new AssociationToOne(this, "umlaut.ui.controllers.ActionSequenceController", "entryState");

    public AssociationToOne exit = new AssociationToOne(this, "umlaut.ui.controllers.ActionSequenceController", "exitState");

    public AssociationToMany deferredEvent = new AssociationToMany(this, "umlaut.ui.controllers.EventController", "state");

    public AssociationToMany classifierInState = new AssociationToMany(this, "umlaut.ui.controllers.ClassifierInStateController",
            "inState");

    protected StateController() {
    }

    /**
     * Returns STATE for any subclass that does not override it; SimpleStateController overrides it
     * with SIMPLE_STATE.
     */
    public ClassController getClassId() {
        return ClassList.STATE;
    }

    public StateMachineController getStateMachine() {
        return (StateMachineController) stateMachine.getRhsObject();
    }

    public void setStateMachine(StateMachineController value) {
        stateMachine.setRhsObject(value);
        setChanged();
    }

    /**
     * Appends to the to-many link, unlike the single-value setters in this class, which replace
     * their link.
     */
    public void addInternalTransition(TransitionController value) {
        internalTransition.addRhsObject(value);
        setChanged();
    }

    public Vector getInternalTransitions() {
        return (Vector) internalTransition.getRhsObjects();
    }

    public ActionSequenceController getEntry() {
        return (ActionSequenceController) entry.getRhsObject();
    }

    public void setEntry(ActionSequenceController e) {
        entry.setRhsObject(e);
        setChanged();
    }

    public ActionSequenceController getExit() {
        return (ActionSequenceController) exit.getRhsObject();
    }

    public void setExit(ActionSequenceController value) {
        exit.setRhsObject(value);
        setChanged();
    }

    public abstract void visit(NodeVisitor visitor);

    public abstract Object dispatch(Dispatcher dispatcher);

}
