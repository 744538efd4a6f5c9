/*
 * An action sequence is itself an action that holds a many-link to the actions it contains. It can
 * also be tied to a transition, and to a state as its entry or exit. visit and dispatch route the
 * object to the sequence methods, and the helpers change the action link and then call setChanged.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ActionSequenceController extends ActionController {

	/* Getter and Setter */
	public ClassController getClassId() {
		return ClassList.ACTION_SEQUENCE;
	}

	/* Dispatchers */
	public void visit(NodeVisitor nv) {
		nv.visitActionSequence(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchActionSequence(this);
	}

	/* Helper Methods */
	public void addAction(ActionController action) {
		this.action.addRhsObject(action);
		super.setChanged();
	}

	public void removeAction(ActionController action) {
		this.action.removeRhsObject(action);
		super.setChanged();
	}

	public Vector getActions() {
		return (Vector) action.getRhsObjects();
	}

	/**
	 * Replaces the whole linked list in one call with a single change report, rather than one
	 * report per addAction.
	 */
	public void setActions(Vector c) {
		action.setRhsObjects(c);
		super.setChanged();
	}

	/* Associations */
	public AssociationToOne transition = new AssociationToOne(this, "umlaut.ui.controllers.TransitionController", "effect");
	/**
	 * Paired with ActionController.actionSequence, which names "action" in turn.
	 */
	public AssociationToMany action = new AssociationToMany(this, "umlaut.ui.controllers.ActionController", "actionSequence");
	public AssociationToOne entryState = new AssociationToOne(this, "umlaut.ui.controllers.StateController", "entry");
	public AssociationToOne exitState = new AssociationToOne(this, "umlaut.ui.controllers.StateController", "exit");

} // end ActionSequenceController
