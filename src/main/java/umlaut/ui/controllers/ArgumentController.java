/*
 * Holds one argument of an action: an expression value and a single link back to the owning
 * action. set(attribute, value) turns text into an Expression for the VALUE key and hands any
 * other key to Controller.set. setValue reports a keyed attribute change, while setAction reports
 * a general change.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ArgumentController extends Controller {

	/**
	 * Stays null until setValue or set with VALUE runs, since no constructor fills it in.
	 */
	private Expression value;

	public ClassController getClassId() {
		return ClassList.ARGUMENT;
	}

	public void visit(NodeVisitor nv) {
		nv.visitArgument(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchArgument(this);
	}

	public void setValue(Expression value) {
		this.value = value;
		setAttributeChanged(AttributeList.VALUE);
	}

	public Expression getValue() {
		return value;
	}

	public void setAction(ActionController action) {
		this.action.setRhsObject(action);
		super.setChanged();
	}

	public ActionController getAction() {
		return (ActionController) action.getRhsObject();
	}

	public boolean set(AttributeController attribute, String value) {
		if (attribute == AttributeList.VALUE) {
			setValue(new Expression(value));
			return true;
		} else {
			return super.set(attribute, value);
		}
	}

	/**
	 * Paired with ActionController.actualArgument, which names "action" in turn.
	 */
	public AssociationToOne action = new AssociationToOne(this, "umlaut.ui.controllers.ActionController", "actualArgument");

} // end ArgumentController
