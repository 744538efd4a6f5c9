/*
 * Action element that creates an instance of a single classifier, held in the to-one instanciation
 * association. It reports CREATE_ACTION as its metamodel class and routes visitors and dispatchers
 * to their create-action methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class CreateActionController extends ActionController {
	public ClassController getClassId() {
		return ClassList.CREATE_ACTION;
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitCreateAction(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchCreateAction(this);
	}

	public ClassifierController getClassifier() {
		return (ClassifierController) instanciation.getRhsObject();
	}

	/**
	 * Unlike setName, this only marks the element changed, without attribute export or listener
	 * events.
	 */
	public void setClassifier(ClassifierController classifier) {
		instanciation.setRhsObject(classifier);
		setChanged();
	}

	/** The classifier instantiated by the CreateActionController.
	* @see umlaut.ui.controllers.ClassifierController */

	public AssociationToOne instanciation =
		new AssociationToOne(
			this,
			"umlaut.ui.controllers.ClassifierController",
			"createAction");
}
