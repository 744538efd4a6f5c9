/*
 * Abstract base for behavioural features. It adds an isQuery flag, a many-link to parameters and a
 * many-link to raised signals. Concrete subclasses must supply visit and dispatch. set(attribute,
 * value) handles IS_QUERY and passes any other key up to FeatureController.set.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public abstract class BehavioralFeatureController extends FeatureController {

	private boolean isQuery;

	protected BehavioralFeatureController() {
	}

	/* Getter and Setter */
	public ClassController getClassId() {
		return ClassList.BEHAVIORAL_FEATURE;
	}

	public void setQuery(boolean isQuery) {
		this.isQuery = isQuery;
		setAttributeChanged(AttributeList.IS_QUERY);
	}

	public boolean isQuery() {
		return isQuery;
	}

	/**
	 * Adding a parameter reports a general change through setChanged, while isQuery uses a keyed
	 * attribute change.
	 */
	public void addParameter(ParameterController parameter) {
		this.parameter.addRhsObject(parameter);
		super.setChanged();
	}

	public Vector getParameters() {
		return (Vector) parameter.getRhsObjects();
	}

	abstract public void visit(NodeVisitor nv);

	abstract public Object dispatch(Dispatcher dispatcher);

	/* Helper Methods */
	public boolean set(AttributeController attribute, String value) {
		if (attribute == AttributeList.IS_QUERY) {
			// Only "true" in any letter case sets the flag, so any other text, null included,
			// clears it.
			setQuery(Boolean.valueOf(value).booleanValue());
			return true;
		} else
			return super.set(attribute, value);
	}

	/* Associations */
	public AssociationToMany parameter = new AssociationToMany(this, "umlaut.ui.controllers.ParameterController", "behavioralFeature");
	public AssociationToMany raisedSignal = new AssociationToMany(this, "umlaut.ui.controllers.SignalController", "context");

} // end BehavioralFeatureController
