/*
 * Holds an attribute feature together with its initial-value expression. It can also serve as a
 * qualifier of an association end and as the attribute of attribute links. set(attribute, value)
 * turns text into an Expression for INITIAL_VALUE and passes any other key up to
 * StructuralFeatureController.set.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class AttributeController extends StructuralFeatureController {

	/* Attributes */
	private Expression initialValue;

	/**
	 * Calls this() first so the initial value exists before the name is written into the inherited
	 * elementName field. The name is assigned directly, with no change report.
	 */
	public AttributeController(String name) {
		this();
		super.elementName = name;
	}

	public AttributeController() {
		// Starts with an empty Expression rather than null, so getInitialValue returns null only
		// after setInitialValue is given null.
		this.initialValue = new Expression();
	}

	/* Getter and Setter */
	public ClassController getClassId() {
		return ClassList.ATTRIBUTE;
	}

	public void setInitialValue(Expression expression) {
		initialValue = expression;
		setAttributeChanged(AttributeList.INITIAL_VALUE);
	}

	public Expression getInitialValue() {
		return initialValue;
	}

	public AssociationEndController getAssociationEnd() {
		return (AssociationEndController) associationEnd.getRhsObject();
	}

	/* Dispatchers */
	public void visit(NodeVisitor nv) {
		nv.visitAttribute(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchAttribute(this);
	}

	/* Helper Methods */
	public boolean set(AttributeController attribute, String value) {
		if (attribute == AttributeList.INITIAL_VALUE) {
			setInitialValue(new Expression(value));
			return true;
		} else
			return super.set(attribute, value);
	}

	/* Associations */
	public AssociationToOne associationEnd = new AssociationToOne(this, "umlaut.ui.controllers.AssociationEndController", "qualifier");
	public AssociationToMany attributeLink = new AssociationToMany(this, "umlaut.ui.controllers.AttributeLinkController", "attribute");

} // end  AttributeController
