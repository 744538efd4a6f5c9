/*
 * Models a binary association whose ends are association-end objects kept in the connection link,
 * where position 0 is the from end and position 1 is the to end. The role-name, aggregation and
 * multiplicity accessors find one end by position and forward to it. getFromObject and getToObject
 * return the classifier at each end. matchingAssociations finds the associations running from one
 * classifier to another, and update destroys the association when a DestroyEvent arrives.
 */
package umlaut.ui.controllers;

import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.datatypes.AggregationKind;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class AssociationController extends GeneralizableController implements RelationshipController {

	/* Getter and Setter */
	// returns AssociationEnd.type
	public Controller getFromObject() {
		// elementAt throws ArrayIndexOutOfBoundsException when no end is connected, whereas
		// getFromAssociationEnd returns null in that case.
		return ((AssociationEndController) getConnections().elementAt(0)).getType();
	}

	// returns AssociationEnd.type
	public Controller getToObject() {
		// Needs both ends connected, because with fewer than two ends elementAt(1) throws.
		return ((AssociationEndController) getConnections().elementAt(1)).getType();
	}

	/* Event Receiver */
	public void update(Observable source, Object event) {
		// Events of any other type are ignored.
		if (event instanceof DestroyEvent)
			destroy();
	}

	public ClassController getClassId() {
		return ClassList.ASSOCIATION;
	}

	/* Helper Methods */
	public static Vector matchingAssociations(ClassifierController a, ClassifierController b) {
		Vector aAssociationEnds = a.getAllAssociationEnds();
		Vector bAssociationEnds = b.getAllAssociationEnds();
		Vector aAssociations = new Vector();
		Vector bAssociations = new Vector();

		// Keeping only the associations where this end is the from end leaves out those that touch
		// a only at their to end.
		for (Enumeration enumeration = aAssociationEnds.elements(); enumeration.hasMoreElements();) {
			AssociationEndController associationEnd = (AssociationEndController) enumeration.nextElement();
			AssociationController association = associationEnd.getAssociation();
			if (association.getFromAssociationEnd() == associationEnd)
				aAssociations.add(association);
		}

		for (Enumeration enumeration = bAssociationEnds.elements(); enumeration.hasMoreElements();) {
			AssociationEndController associationEnd = (AssociationEndController) enumeration.nextElement();
			AssociationController association = associationEnd.getAssociation();
			if (association.getToAssociationEnd() == associationEnd)
				bAssociations.add(association);
		}

		aAssociations.retainAll(bAssociations);
		return aAssociations;
	}

	public Vector getConnections() {
		return (Vector) connection.getRhsObjects();
	}

	/**
	 * The ends are known by position only, so the to end is taken out with the old from end and
	 * added again after the new one, which keeps the new end at index 0.
	 */
	public void setFromAssociationEnd(AssociationEndController associationEnd) {
		// The to end is read before any removal, since once the old from end is gone the to end
		// would sit at index 0 and be read as the from end.
		AssociationEndController toAssociationEnd = getToAssociationEnd();
		connection.removeRhsObject(getFromAssociationEnd());
		connection.removeRhsObject(toAssociationEnd);
		connection.addRhsObject(associationEnd);
		connection.addRhsObject(toAssociationEnd);
	}

	/**
	 * The new end is added after the remaining from end, so it lands at index 1 only while a from
	 * end is present; with no from end it becomes index 0 and is read as the from end.
	 */
	public void setToAssociationEnd(AssociationEndController associationEnd) {
		connection.removeRhsObject(getToAssociationEnd());
		connection.addRhsObject(associationEnd);
	}

	public AssociationEndController getFromAssociationEnd() {
		Vector connections = getConnections();
		// Returns null rather than throwing while no end is connected, and the to-end getter below
		// needs two ends.
		return (connections.size() == 0 ? null : (AssociationEndController) connections.elementAt(0));
	}

	public AssociationEndController getToAssociationEnd() {
		Vector connections = getConnections();
		return (connections.size() < 2 ? null : (AssociationEndController) connections.elementAt(1));
	}

	/**
	 * These accessors call straight through to an end, so they throw NullPointerException when
	 * that end's getter returns null.
	 */
	public void setFromRolename(String name) {
		getFromAssociationEnd().setName(name);
	}

	public String getFromRolename() {
		return getFromAssociationEnd().getName();
	}

	public void setToRolename(String name) {
		getToAssociationEnd().setName(name);
	}

	public String getToRolename() {
		return getToAssociationEnd().getName();
	}

	public AggregationKind getFromAggregation() {
		return getFromAssociationEnd().getAggregation();
	}

	public void setFromAggregation(AggregationKind aggregation) {
		getFromAssociationEnd().setAggregation(aggregation);
	}

	public AggregationKind getToAggregation() {
		return getToAssociationEnd().getAggregation();
	}

	public void setToAggregation(AggregationKind aggregation) {
		getToAssociationEnd().setAggregation(aggregation);
	}

	public Multiplicity getFromMultiplicity() {
		return getFromAssociationEnd().getMultiplicity();
	}

	public void setFromMultiplicity(Multiplicity multiplicity) {
		getFromAssociationEnd().setMultiplicity(multiplicity);
	}

	public Multiplicity getToMultiplicity() {
		return getToAssociationEnd().getMultiplicity();
	}

	public void setToMultiplicity(Multiplicity multiplicity) {
		getToAssociationEnd().setMultiplicity(multiplicity);
	}

	public void visit(NodeVisitor nv) {
		nv.visitAssociation(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchAssociation(this);
	}

	/* Associations */
	public AssociationToMany connection = new AssociationToMany(this, "umlaut.ui.controllers.AssociationEndController", "association");
	public AssociationToMany link = new AssociationToMany(this, "umlaut.ui.controllers.LinkController", "association");
	/**
	 * Paired with AssociationRoleController.base, which names "associationRole" in turn.
	 */
	public AssociationToMany associationRole = new AssociationToMany(this, "umlaut.ui.controllers.AssociationRoleController", "base");

} // end AssociationController
