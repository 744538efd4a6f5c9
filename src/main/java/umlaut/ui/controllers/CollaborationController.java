/*
 * Model node for a collaboration that links to its interactions and optionally to one represented
 * operation and one represented classifier. It reports its metaclass and routes visitors and
 * dispatchers to collaboration methods.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class CollaborationController extends NamespaceController {

	public CollaborationController() {
	}

	public ClassController getClassId() {
		return ClassList.COLLABORATION;
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitCollaboration(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchCollaboration(this);
	}

	public Vector getConstrainingElements() {
		return new Vector();
	}

	public Vector getInteractions() {
		// The interaction association's collection, cast to Vector; each interaction sees this
		// collaboration as its context.
		return (Vector) interaction.getRhsObjects();
	}

	public AssociationToMany interaction = new AssociationToMany(this, "umlaut.ui.controllers.InteractionController", "context");
	/**
	 * Both represented links use collaboration as the opposite end name, one on
	 * OperationController and one on ClassifierController.
	 */
	public AssociationToOne representedOperation = new AssociationToOne(this, "umlaut.ui.controllers.OperationController", "collaboration");
	public AssociationToOne representedClassifier = new AssociationToOne(this, "umlaut.ui.controllers.ClassifierController", "collaboration");
}
