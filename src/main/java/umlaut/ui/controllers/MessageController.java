/*
 * Represents a message between two classifier roles in an interaction. Each link to another model
 * element is held in an association object, and the getters cast the far end to the expected
 * controller type. The sender and receiver double as the from and to ends reported through the
 * relationship interface. The message destroys itself when an element it observes sends a destroy
 * event.
 */
package umlaut.ui.controllers;

import java.util.Observable;
import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class MessageController extends Controller
	implements RelationshipController {

	public ClassController getClassId() {
		return ClassList.MESSAGE;
	}
	
	public void visit(NodeVisitor v) { v.visitMessage(this); }
  	public Object dispatch(Dispatcher d) { return d.dispatchMessage(this); }

	/**
	 * The sender is the from end and the receiver is the to end, so a relationship drawn for this
	 * message runs from sender to receiver.
	 */
	public Controller getFromObject() {
		return getSender();
	}

	public Controller getToObject() {
		return getReceiver();
	}

	/**
	 * Any argument other than a DestroyEvent, including null, is ignored; a DestroyEvent makes
	 * this message destroy itself no matter which observable sent it.
	 */
	public void update(Observable o, Object arg) {
		if (arg instanceof DestroyEvent)
			this.destroy();
	}

	public InteractionController getInteraction() { 
		return (InteractionController)interaction.getRhsObject();
	}
	
	public ClassifierRoleController getSender() { 
		return (ClassifierRoleController)sender.getRhsObject();
	}
	
	public void setSender(ClassifierRoleController x) {
		sender.setRhsObject(x);
	}
	
	public ClassifierRoleController getReceiver() { 
		return (ClassifierRoleController)receiver.getRhsObject();
	}
	
	public void setReceiver(ClassifierRoleController x) {
		receiver.setRhsObject(x);
	}
	
	public MessageController getActivator() { 
		return (MessageController)activator.getRhsObject();
	}
	
	public void setActivator(MessageController x) {
		activator.setRhsObject(x);
	}
	
	/**
	 * The cast relies on the to-many association returning a Vector, as do the predecessor and
	 * successor getters below.
	 */
	public Vector getActivated() { 
		return (Vector)activated.getRhsObjects();
	}
	
	public Vector getPredecessors() { 
		return (Vector)predecessor.getRhsObjects();
	}
	
	public Vector getSuccessors() { 
		return (Vector)successor.getRhsObjects();
	}
	
	public ActionController getAction() { 
		return (ActionController)action.getRhsObject();
	}
	
	public void setAction(ActionController x) {
		action.setRhsObject(x);
	}
	
	public AssociationToOne interaction = 
		new AssociationToOne(this, "umlaut.ui.controllers.InteractionController", "message");
    
	/**
	 * Predecessor and successor name each other as the opposite role, as do activator and
	 * activated, so both ends of a link between two messages use the same pair of roles.
	 */
	public AssociationToMany predecessor = 
		new AssociationToMany(this, "umlaut.ui.controllers.MessageController", "successor");
    
	public AssociationToMany successor = 
		new AssociationToMany(this, "umlaut.ui.controllers.MessageController", "predecessor");
    
	public AssociationToOne activator = 
		new AssociationToOne(this, "umlaut.ui.controllers.MessageController", "activated");
    
	public AssociationToMany activated = 
		new AssociationToMany(this, "umlaut.ui.controllers.MessageController", "activator");
    
	/**
	 * The sender and receiver associations expect a ClassifierRoleController at the far end, under
	 * the roles sent and received.
	 */
	public AssociationToOne sender = 
		new AssociationToOne(this, "umlaut.ui.controllers.ClassifierRoleController", "sent");
    
	public AssociationToOne receiver = 
		new AssociationToOne(this, "umlaut.ui.controllers.ClassifierRoleController", "received");
    
	public AssociationToOne action = 
		new AssociationToOne(this, "umlaut.ui.controllers.ActionController", "message");
    
}
