/*
 * Models a method whose body is a procedure expression and which is linked to an operation through
 * the specification association; a body given as a string is wrapped in a new expression.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.ProcedureExpression;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class MethodController extends BehavioralFeatureController {
    
	/**
	 * The body starts as a default-constructed procedure expression, so getBody does not return
	 * null before setBody is called.
	 */
	public MethodController() {
		body = new ProcedureExpression();
	}
	
	public ClassController getClassId() {
		return ClassList.METHOD;
	}
	
	public void visit(NodeVisitor v) { v.visitMethod(this); }
  	public Object dispatch(Dispatcher d) { return d.dispatchMethod(this); }
	
	/**
	 * Adds the operation through addRhsObject and only marks the object changed; observers are not
	 * notified here.
	 */
	public void setSpecification(OperationController x) {
		specification.addRhsObject(x);
		setChanged();
	}
	
	public OperationController getSpecification() {
		return (OperationController)specification.getRhsObject();
	}
	
	public ProcedureExpression getBody() {
		return body;
	}
	
	public void setBody(ProcedureExpression body) {
		this.body = body;
		setAttributeChanged(AttributeList.BODY);
	}
	
	/**
	 * A BODY string is wrapped in a new ProcedureExpression and reported through setBody; any
	 * other attribute goes to the superclass, whose result is returned.
	 */
	public boolean set(AttributeController a, String v) {
		if (a == AttributeList.BODY) {
			setBody(new ProcedureExpression(v));
			return true;
		}
		return super.set(a,v);
	}
	
	public AssociationToOne specification = 
		new AssociationToOne(this, "umlaut.ui.controllers.OperationController", "method");
    
	private ProcedureExpression body;
	
}
