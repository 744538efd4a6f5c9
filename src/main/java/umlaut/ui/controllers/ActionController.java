/*
 * Holds the editable state of an action: recurrence, script, target and an asynchronous flag, plus
 * links to an action sequence, arguments, messages and a transition. Each attribute setter stores
 * the value and then calls setAttributeChanged with its AttributeList key. set(attribute, value)
 * is the text entry point: it builds the matching expression type from the string and calls those
 * setters. The public association fields hold each link, and the typed helpers read or change them
 * and then call setChanged.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.ActionExpression;
import umlaut.ui.datatypes.IterationExpression;
import umlaut.ui.datatypes.ObjectSetExpression;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;

public abstract class ActionController extends Controller {

	/* Attributes */
	private IterationExpression recurrence = new IterationExpression();
	private ActionExpression script = new ActionExpression();
	private ObjectSetExpression target = new ObjectSetExpression();
	/**
	 * Starts true, so an action whose IS_ASYNCHRONOUS attribute is never set counts as
	 * asynchronous.
	 */
	private boolean isAsynchronous = true;

	protected ActionController() {
	}

	public ClassController getClassId() {
		return ClassList.ACTION;
	}

	public void setScript(ActionExpression script) {
		this.script = script;
		setAttributeChanged(AttributeList.SCRIPT);
	}

	public ActionExpression getScript() {
		return script;
	}

	public void setTarget(ObjectSetExpression target) {
		this.target = target;
		setAttributeChanged(AttributeList.TARGET);
	}

	public ObjectSetExpression getTarget() {
		return target;
	}

	public void setRecurrence(IterationExpression recurrence) {
		this.recurrence = recurrence;
		setAttributeChanged(AttributeList.RECURRENCE);
	}

	public IterationExpression getRecurrence() {
		return recurrence;
	}

	public void setAsynchronous(boolean isAsynchronous) {
		this.isAsynchronous = isAsynchronous;
		setAttributeChanged(AttributeList.IS_ASYNCHRONOUS);
	}

	public boolean isAsynchronous() {
		return isAsynchronous;
	}

	/**
	 * Link changes go through setChanged rather than setAttributeChanged, unlike the plain
	 * attributes above.
	 */
	public void setActionSequence(ActionSequenceController actionSequence) {
		this.actionSequence.setRhsObject(actionSequence);
		setChanged();
	}

	public ActionSequenceController getActionSequence() {
		// The cast relies on the link holding an ActionSequenceController, the class name the
		// actionSequence association is declared with.
		return (ActionSequenceController) actionSequence.getRhsObject();
	}

	/**
	 * Attributes are matched by identity against the AttributeList constants, and any other key
	 * falls through to Controller.set, whose result is returned.
	 */
	public boolean set(AttributeController attribute, String value) {
		if (attribute == AttributeList.RECURRENCE) {
			setRecurrence(new IterationExpression(value));
			return true;
		} else if (attribute == AttributeList.SCRIPT) {
			setScript(new ActionExpression(value));
			return true;
		} else if (attribute == AttributeList.TARGET) {
			setTarget(new ObjectSetExpression(value));
			return true;
		} else if (attribute == AttributeList.IS_ASYNCHRONOUS) {
			// Boolean.valueOf gives true only for "true" in any letter case, so text such as
			// "yes", or null, makes the action synchronous.
			setAsynchronous(Boolean.valueOf(value).booleanValue());
			return true;
		} else {
			return super.set(attribute, value);
		}
	}

	public Vector getMessages() {
		return (Vector) message.getRhsObjects();
	}

	public void addMessage(MessageController message) {
		this.message.addRhsObject(message);
		super.setChanged();
	}

	public void removeMessage(MessageController message) {
		this.message.removeRhsObject(message);
		super.setChanged();
	}

	/**
	 * The class name is the type at the other end, and the last argument is the association name
	 * used on that class. For example, ActionSequenceController.action names "actionSequence"
	 * here, and ArgumentController.action names "actualArgument".
	 */
	public AssociationToOne actionSequence = new AssociationToOne(this, "umlaut.ui.controllers.ActionSequenceController", "action");
	public AssociationToMany actualArgument = new AssociationToMany(this, "umlaut.ui.controllers.ArgumentController", "action");
	public AssociationToMany message = new AssociationToMany(this, "umlaut.ui.controllers.MessageController", "action");
	public AssociationToOne transition = new AssociationToOne(this, "umlaut.ui.controllers.TransitionController", "effect");

} // end ActionController
