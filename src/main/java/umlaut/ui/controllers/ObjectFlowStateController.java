/*
 * Models an object flow state, a simple state typed by a classifier, linked to parameters, and
 * carrying a synch flag.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ObjectFlowStateController extends SimpleStateController {
    
	public ClassController getClassId() {
		return ClassList.OBJECT_FLOW_STATE;
	}
	
	public void visit(NodeVisitor v) { v.visitObjectFlowState(this); }
  	public Object dispatch(Dispatcher d) { return d.dispatchObjectFlowState(this); }
	
	/**
	 * Adds the classifier through addRhsObject and only marks the object changed, without
	 * notifying observers.
	 */
	public void setType(ClassifierController x) {
		type.addRhsObject(x);
		setChanged();
	}
	
	public ClassifierController getType() {
		return (ClassifierController)type.getRhsObject();
	}
	
	public boolean isSynch() { 
		return isSynch;
	}
	
	/**
	 * Unlike the attribute setters on other controllers, this does not call setAttributeChanged.
	 */
	public void setSynch(boolean x) {
		isSynch = x;
	}
	
	public AssociationToOne type = 
		new AssociationToOne(this, "umlaut.ui.controllers.ClassifierController", "objectFlowState");
    
	public AssociationToMany parameter =
		new AssociationToMany(this, "umlaut.ui.controllers.ParameterController", "state");

	private boolean isSynch;
	
}
