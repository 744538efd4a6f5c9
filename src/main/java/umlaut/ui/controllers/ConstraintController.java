/*
 * Model node for a constraint that holds a boolean expression body and links to the elements it
 * constrains. Text edits to BODY become a new BooleanExpression, and other attributes pass to
 * Controller.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.datatypes.BooleanExpression;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ConstraintController extends Controller {
	/**
	 * Many-valued link whose opposite end on each constrained element is named constraint.
	 */
	public AssociationToMany constrainedElement = new AssociationToMany(this,
			"umlaut.ui.controllers.Controller", "constraint");

	public ConstraintController() {
		// Starts with an empty BooleanExpression so getBody has a value before any edit.
		body = new BooleanExpression();
	}

	public ClassController getClassId() {
		return ClassList.CONSTRAINT;
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitConstraint(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchConstraint(this);
	}

	public BooleanExpression getBody() {
		return body;
	}

	public void setBody(BooleanExpression booleanExpression) {
		body = booleanExpression;
		// Flags BODY as the changed attribute; addConstrainedElement uses a plain setChanged
		// instead.
		setAttributeChanged(AttributeList.BODY);
	}

	public void addConstrainedElement(Controller element) {
		constrainedElement.addRhsObject(element);
		setChanged();
	}

	public Vector getConstrainedElements() {
		return (Vector) constrainedElement.getRhsObjects();
	}

	public boolean set(AttributeController attribute, String value) {
		if (attribute == AttributeList.BODY) {
			// Wraps the raw text in a fresh BooleanExpression, replacing the old body object
			// instead of editing it.
			setBody(new BooleanExpression(value));
			return true;
		} else {
			return super.set(attribute, value);
		}
	}

	private BooleanExpression body;
}
