/*
 * Models an operation, a behavioral feature with a call concurrency kind, a specification string
 * and a polymorphic flag, linked to methods, call events, call actions and collaborations. Each
 * attribute setter stores its value and reports it through setAttributeChanged. The set method
 * parses an attribute given as a string and routes it to the matching setter.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.datatypes.CallConcurrencyKind;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class OperationController extends BehavioralFeatureController {
    
	/**
	 * These defaults give a non-null concurrency kind and specification, so both getters return
	 * usable values before any setter runs.
	 */
	public OperationController() {
		concurrency = new CallConcurrencyKind();
		specification = new String();
	}
	
	public ClassController getClassId() {
		return ClassList.OPERATION;
	}
	
	/**
	 * Returns the same field as getConcurrency.
	 */
	public CallConcurrencyKind getConcurrencyKind() {
		return concurrency;
	}
	
	public String getSpecification() {
		return specification;
	}
	
	public void setSpecification(String specification) {
		this.specification = specification;
		setAttributeChanged(AttributeList.SPECIFICATION);
	}
	
	/**
	 * Appends the method to the to-many association and marks the object changed without notifying
	 * observers.
	 */
	public void addMethod(MethodController x) {
		method.addRhsObject(x);
		setChanged();
	}
	
	public Vector getMethods() {
		return (Vector)method.getRhsObjects();
	}
	
	public void setPolymorphic(boolean isPolymorphic) {
		this.isPolymorphic = isPolymorphic;
		setAttributeChanged(AttributeList.IS_POLYMORPHIC);
	}
	
	public boolean isPolymorphic() {
		return isPolymorphic;
	}
	
	public void setConcurrency(CallConcurrencyKind concurrency) {
		this.concurrency = concurrency;
		setAttributeChanged(AttributeList.CONCURRENCY);
	}
	
	public CallConcurrencyKind getConcurrency() {
		return concurrency;
	}
    
	public void visit(NodeVisitor v) { v.visitOperation(this); }
  	public Object dispatch(Dispatcher d) { return d.dispatchOperation(this); }
	
	/**
	 * Concurrency text is parsed by DefaultParser. The polymorphic flag uses Boolean.valueOf,
	 * which is true only for "true" ignoring case, so "yes" or null gives false. The specification
	 * is stored as given. Each match returns true; unmatched attributes fall to the superclass.
	 */
	public boolean set(AttributeController a, String v) {
		if (a == AttributeList.CONCURRENCY) {
			setConcurrency(DefaultParser.parseCallConcurrencyKind(v));
			return true;
		} else if (a == AttributeList.IS_POLYMORPHIC) {
			setPolymorphic((Boolean.valueOf(v)).booleanValue());
			return true;
		} else if (a == AttributeList.SPECIFICATION) {
			setSpecification(v);
			return true;
		}
		return super.set(a,v);
	}
	
	public AssociationToMany occurrence = 
		new AssociationToMany(this, "umlaut.ui.controllers.CallEventController", "operation");
    
	public AssociationToMany callAction = 
		new AssociationToMany(this, "umlaut.ui.controllers.CallActionController", "request");
    
	public AssociationToMany method = 
		new AssociationToMany(this, "umlaut.ui.controllers.MethodController", "specification");
    
	public AssociationToMany collaboration =
		new AssociationToMany(this, "umlaut.ui.controllers.CollaborationController", "representedOperation");
    
	private CallConcurrencyKind concurrency;
    private String specification;
	private boolean isPolymorphic;

}
