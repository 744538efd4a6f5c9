/*
 * State machine node holding a context element, a top state and a list of transitions. Each link
 * is an association object whose last argument names the role on the other side; for example, the
 * state's stateMachine field pairs with top here. addTransition appends to the transition list and
 * marks the machine changed.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class StateMachineController extends Controller {

    public AssociationToOne context = new AssociationToOne(this, "umlaut.ui.controllers.Controller", "behavior");

    public AssociationToMany transition = new AssociationToMany(this, "umlaut.ui.controllers.TransitionController",
            "stateMachine");

    public AssociationToOne top = new AssociationToOne(this, "umlaut.ui.controllers.StateController", "stateMachine");

    public StateMachineController() {
    }

    public ClassController getClassId() {
        return ClassList.STATE_MACHINE;
    }

    public void setContext(Controller c) {
	context.setRhsObject(c);
    }

    public Controller getContext() {
	return (Controller) context.getRhsObject();
    }

    public CompositeStateController getTop() {
        return (CompositeStateController) top.getRhsObject();
    }

    public void setTop(StateController s) {
        top.setRhsObject(s);
    }

    /**
     * Returns the association's many-side contents as a Vector of TransitionController objects.
     */
    public Vector getTransitions() {
        return (Vector) transition.getRhsObjects();
    }

    /**
     * Appends one transition and then flags the machine as changed.
     */
    public void addTransition(TransitionController value) {
        transition.addRhsObject(value);
        setChanged();
    }

    public void visit(NodeVisitor visitor) {
        visitor.visitStateMachine(this);
    }

    public Object dispatch(Dispatcher dispatcher) {
        return dispatcher.dispatchStateMachine(this);
    }

}
