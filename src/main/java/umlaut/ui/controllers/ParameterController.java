/*
 * Models a parameter of a behavioral feature, with a classifier type, a default value expression
 * and a direction kind, and links to object flow states. Links are added through calls that mark
 * the object changed. The default value and kind setters report the changed attribute. The set
 * method turns attribute strings into those values and defers the rest to the superclass.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.datatypes.ParameterDirectionKind;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ParameterController extends Controller {
    
	/**
	 * A new parameter defaults to direction IN and a default-constructed expression, so neither
	 * getter returns null before a setter runs.
	 */
	public ParameterController() {
		defaultValue = new Expression();
		kind = ParameterDirectionKind.IN;
	}

	public ClassController getClassId() {
		return ClassList.PARAMETER;
	}
	
	/**
	 * Adds through addRhsObject and only marks the object changed; observers are not notified
	 * here.
	 */
	public void setType(ClassifierController x) {
		type.addRhsObject(x);
		setChanged();
	}
	
	public ClassifierController getType() {
		return (ClassifierController)type.getRhsObject();
	}
	
	public void setBehavioralFeature(BehavioralFeatureController x) {
		behavioralFeature.addRhsObject(x);
		setChanged();
	}
	
	public BehavioralFeatureController getBehavioralFeature() {
		return (BehavioralFeatureController)behavioralFeature.getRhsObject();
	}
	
	public void setDefaultValue(Expression defaultValue) {
		this.defaultValue = defaultValue;
		setAttributeChanged(AttributeList.DEFAULT_VALUE);
	}
	
	public Expression getDefaultValue() {
		return defaultValue;
	}
	
	public void setKind(ParameterDirectionKind kind) {
		this.kind = kind;
		setAttributeChanged(AttributeList.KIND);
	}
	
	public ParameterDirectionKind getKind() {
		return kind;
	}
    
	public void visit(NodeVisitor v) { v.visitParameter(this); }
  	public Object dispatch(Dispatcher d) { return d.dispatchParameter(this); }
	
	/**
	 * A DEFAULT_VALUE string becomes a new Expression, and a KIND string is parsed by
	 * DefaultParser into a direction kind; either returns true, while other attributes go to the
	 * superclass.
	 */
	public boolean set(AttributeController a, String v) {
		if (a == AttributeList.DEFAULT_VALUE) {
			setDefaultValue(new Expression(v));
			return true;
		} else if (a == AttributeList.KIND) {
			setKind(DefaultParser.parseParameterDirectionKind(v));
			return true;
		}
		return super.set(a,v);
	}
	
	public AssociationToOne type = 
		new AssociationToOne(this, "umlaut.ui.controllers.ClassifierController", "parameter");
    
	public AssociationToOne behavioralFeature = 
		new AssociationToOne(this, "umlaut.ui.controllers.BehavioralFeatureController", "parameter");
    
	/**
	 * This association pairs with the parameter role on ObjectFlowStateController.
	 */
	public AssociationToMany state = 
		new AssociationToMany(this, "umlaut.ui.controllers.ObjectFlowStateController", "parameter");
    
	private Expression defaultValue;
	private ParameterDirectionKind kind;
	
}
