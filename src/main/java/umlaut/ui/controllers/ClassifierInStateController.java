package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * Model node for a classifier-in-state, pairing one base classifier with the states it is
 * considered in. It reports its own metaclass and sends visitors and dispatchers to the matching
 * methods.
 */
public class ClassifierInStateController extends ClassifierController {
	public ClassifierInStateController() {
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitClassifierInState(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchClassifierInState(this);
	}

	public ClassController getClassId() {
		return ClassList.CLASSIFIER_IN_STATE;
	}

	public void setType(ClassifierController classifier) {
		// Replaces the single type link and then reports a general change.
		type.setRhsObject(classifier);
		setChanged();
	}

	public ClassifierController getType() {
		// The cast expects a ClassifierController, and an unset link returns null.
		return (ClassifierController) type.getRhsObject();
	}

	/**
	 * Opposite end is the classifier's classifierInState association, so setting type also affects
	 * that collection.
	 */
	public AssociationToOne type = new AssociationToOne(this, "umlaut.ui.controllers.ClassifierController", "classifierInState");
	/**
	 * Many-valued link to states, whose opposite end on each state is named classifierInState.
	 */
	public AssociationToMany inState = new AssociationToMany(this, "umlaut.ui.controllers.StateController", "classifierInState");
}
