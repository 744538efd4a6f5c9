/*
 * Model node for a classifier role in a collaboration that links to its base classifiers and to
 * the messages it sends and receives.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ClassifierRoleController extends ClassifierController {

	public ClassifierRoleController() {
	}

	public ClassController getClassId() {
		return ClassList.CLASSIFIER_ROLE;
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitClassifierRole(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchClassifierRole(this);
	}

	public Vector getBases() {
		// Returns the association's own collection cast to Vector, not a copy.
		return (Vector) base.getRhsObjects();
	}

	public void addBase(ClassifierController cls) {
		// Adds to base and reports a change; there is no matching remove method here.
		base.addRhsObject(cls);
		setChanged();
	}

	public AssociationToMany base = new AssociationToMany(this, "umlaut.ui.controllers.ClassifierController", "classifierRole");
	/**
	 * sent and received both point at MessageController, told apart by the opposite end, sender or
	 * receiver.
	 */
	public AssociationToMany sent = new AssociationToMany(this, "umlaut.ui.controllers.MessageController", "sender");
	public AssociationToMany received = new AssociationToMany(this,"umlaut.ui.controllers.MessageController", "receiver");
}
