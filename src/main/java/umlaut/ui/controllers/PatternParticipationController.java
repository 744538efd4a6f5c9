/*
 * Links a pattern occurrence to one participating model element under a role name, reporting the
 * occurrence as the from end and the participant as the to end. It destroys itself when an
 * observed element sends a destroy event. Its own destroy notifies its observers with a
 * DestroyEvent, then drops them and writes a DELETE line when it has an external id.
 */
package umlaut.ui.controllers;

import java.util.Observable;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class PatternParticipationController extends Controller
	implements RelationshipController {

	/**
	 * The role name starts as a string rather than null, so getRolename returns a usable value
	 * before setRolename runs.
	 */
	public PatternParticipationController() {
		rolename = "";
	}
		
	public Controller getFromObject() {
		return getPatternOccurrence();
	}

	public Controller getToObject() {
		return getParticipant();
	}

	public void update(Observable o, Object arg) {
		if (arg instanceof DestroyEvent)
			this.destroy();
	}

	public ClassController getClassId() {
		return ClassList.PATTERN_PARTICIPATION;
	}
	
	public void visit(NodeVisitor v) { v.visitPatternParticipation(this); }
  	public Object dispatch(Dispatcher d) { return d.dispatchPatternParticipation(this); }

	public String getRolename() {
		return rolename;
	}

	// delete object
	public void destroy() {
		// The event is built before delete runs. Then the object is marked changed so that
		// notifyObservers actually sends it. Observers are removed only afterwards, so each
		// current observer gets the event, and the DELETE line appears only when an external id
		// exists.
		DestroyEvent e = new DestroyEvent(this);
		delete();
		setChanged();
		notifyObservers(e);
		deleteObservers();
		if (getExternalId() != null)
			UmlautOutputFilter.println("DELETE " + getExternalId());	
	}

	public void setRolename(String rolename) { 
		this.rolename = rolename; 
		setAttributeChanged(AttributeList.ROLENAME);
	}

	/**
	 * A ROLENAME string is stored as given and returns true; other attributes go to the
	 * superclass.
	 */
	public boolean set(AttributeController a, String v) {
		if (a == AttributeList.ROLENAME) {
			setRolename(v);
			return true;
		}
		return super.set(a,v);
	}

	public Controller getParticipant() {
		return (Controller)participant.getRhsObject();
	}

	public PatternOccurrenceController getPatternOccurrence() {
		return (PatternOccurrenceController)patternOccurrence.getRhsObject();
	}

	/**
	 * Replaces the participant through setRhsObject and marks the object changed without notifying
	 * observers.
	 */
	public void setParticipant(Controller x) {
		participant.setRhsObject(x);
		setChanged();
	}

	public void setPatternOccurrence(PatternOccurrenceController x) {
		patternOccurrence.setRhsObject(x);
		setChanged();
	}

 	public AssociationToOne patternOccurrence =
		new AssociationToOne(this, "umlaut.ui.controllers.PatternOccurrenceController", "participant");
    
	public AssociationToOne participant =
		new AssociationToOne(this, "umlaut.ui.controllers.Controller", "patternParticipation");
	
	private String rolename;

}
