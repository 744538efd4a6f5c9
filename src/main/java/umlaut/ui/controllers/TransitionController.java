/*
 * Transition between two state vertices, also tied to a state machine, an owning state for
 * internal transitions, a guard, a trigger event and an effect action. As a RelationshipController
 * it exposes source and target as its from and to ends. As an Observer it destroys itself when a
 * DestroyEvent arrives. The trigger, state machine, state, guard and effect setters call
 * setChanged after updating their link; setSource and setTarget only update the link.
 */
package umlaut.ui.controllers;

import java.util.Observable;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class TransitionController extends Controller implements RelationshipController {

    public AssociationToOne stateMachine = new AssociationToOne(this, "umlaut.ui.controllers.StateMachineController", "transition");

    /**
     * Pairs with StateVertexController's outgoing field, just as target pairs with incoming.
     */
    public AssociationToOne source = new AssociationToOne(this, "umlaut.ui.controllers.StateVertexController", "outgoing");

    public AssociationToOne target = new AssociationToOne(this, "umlaut.ui.controllers.StateVertexController", "incoming");

    /**
     * Mirrors StateController's internalTransition field, whose role argument is "state".
     */
    public AssociationToOne state = new AssociationToOne(this, "umlaut.ui.controllers.StateController", "internalTransition");

    public AssociationToOne guard = new AssociationToOne(this, "umlaut.ui.controllers.GuardController", "transition");

    public AssociationToOne trigger = new AssociationToOne(this, "umlaut.ui.controllers.EventController", "transition");

    public AssociationToOne effect = new AssociationToOne(this, "umlaut.ui.controllers.ActionController", "transition");

    public TransitionController() {
    }

    /**
     * The source doubles as the from end, so generic relationship code sees the same vertex that
     * getSource returns.
     */
    public Controller getFromObject() {
        return getSource();
    }

    public Controller getToObject() {
	return getTarget();
    }

    /**
     * Only DestroyEvent is acted on; any other event object, or null, fails the instanceof test
     * and is ignored. The observable argument is not consulted, so a destroy event from any
     * observed object destroys this transition.
     */
    public void update(Observable observable, Object event) {
        if (event instanceof DestroyEvent) {
            destroy();
        }
    }

    public ClassController getClassId() {
        return ClassList.TRANSITION;
    }

    public StateVertexController getSource() {
        return (StateVertexController) source.getRhsObject();
    }

    public StateVertexController getTarget() {
        return (StateVertexController) target.getRhsObject();
    }

    public void setSource(StateVertexController s) {
        source.setRhsObject(s);
    }

    public void setTarget(StateVertexController s) {
        target.setRhsObject(s);
    }

    public EventController getTrigger() {
        return (EventController) trigger.getRhsObject();
    }

    public void setTrigger(EventController value) {
        trigger.setRhsObject(value);
        setChanged();
    }

    public StateMachineController getStateMachine() {
        return (StateMachineController) stateMachine.getRhsObject();
    }

    public void setStateMachine(StateMachineController s) {
        stateMachine.setRhsObject(s);
        setChanged();
    }

    public StateController getState() {
        return (StateController) state.getRhsObject();
    }

    public void setState(StateController value) {
        state.setRhsObject(value);
        setChanged();
    }

    public GuardController getGuard() {
        return (GuardController) guard.getRhsObject();
    }

    public void setGuard(GuardController value) {
        guard.setRhsObject(value);
        setChanged();
    }

    public ActionController getEffect() {
        return (ActionController) effect.getRhsObject();
    }

    public void setEffect(ActionController value) {
        effect.setRhsObject(value);
        setChanged();
    }

    public void visit(NodeVisitor visitor) {
        visitor.visitTransition(this);
    }

    public Object dispatch(Dispatcher dispatcher) {
        return dispatcher.dispatchTransition(this);
    }

}
