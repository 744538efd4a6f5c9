/*
 * Models an occurrence of a pattern, holding its participations in a to-many association changed
 * through synchronized add and remove methods.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class PatternOccurrenceController extends Controller {
    
	public ClassController getClassId() {
		return ClassList.PATTERN_OCCURRENCE;
	}
	
	public void visit(NodeVisitor v) { v.visitPatternOccurrence(this); }
  	public Object dispatch(Dispatcher d) { return d.dispatchPatternOccurrence(this); }

	public Vector getParticipants() { 
		return (Vector)participant.getRhsObjects();
	}
	
	/**
	 * Synchronized on this occurrence, so adds and removes from different threads do not
	 * interleave; each marks the object changed but leaves notifying observers to the caller.
	 */
	public synchronized void addParticipant(PatternParticipationController pp) {
		participant.addRhsObject(pp);
		setChanged();
	}
	
	public synchronized void removeParticipant(PatternParticipationController pp) {
		participant.removeRhsObject(pp);
		setChanged();
	}
	
	public AssociationToMany participant =
		new AssociationToMany(this, "umlaut.ui.controllers.PatternParticipationController", 
			"patternOccurrence");
    
}
