/*
 * Base for model classifiers that keeps their features, properties and many two-way associations
 * to other model elements. Attributes and operations share one feature association and are told
 * apart by filtering on their runtime type. The getAll methods climb the generalization graph
 * recursively, so inherited members come after a classifier's own. Mutators call setChanged after
 * each edit.
 */
package umlaut.ui.controllers;

import java.util.Enumeration;
import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public abstract class ClassifierController extends GeneralizableController {
	public ClassifierController() {
		// properties is created here, so the add and remove methods work on a fresh classifier,
		// but setProperties can replace it with any Vector, including null.
		properties = new Vector();
	}

	public ClassController getClassId() {
		return ClassList.CLASSIFIER;
	}

	public abstract void visit(NodeVisitor nodevisitor);

	public abstract Object dispatch(Dispatcher dispatcher);

	/**
	 * Returns the live Vector, so callers that edit it bypass setChanged.
	 */
	public Vector getProperties() {
		return properties;
	}

	public void setProperties(Vector v) {
		properties = v;
		setChanged();
	}

	public void addProperty(ClassProperty c) {
		properties.addElement(c);
		setChanged();
	}

	public void removeProperty(ClassProperty c) {
		properties.removeElement(c);
		setChanged();
	}

	/**
	 * Builds a new Vector holding only the StructuralFeatureController entries of the feature
	 * list, in their stored order.
	 */
	public Vector getAttributes() {
		Vector features = getFeatures();
		Vector attributes = new Vector();
		Enumeration enFeatures = features.elements();
		while (enFeatures.hasMoreElements()) {
			Object feature = enFeatures.nextElement();
			if (feature instanceof StructuralFeatureController)
				attributes.addElement(feature);
		}

		return attributes;
	}

	/**
	 * Own attributes come first, then each parent's full list in generalization order. If B
	 * generalizes A, A owns x and B owns y, B yields [y, x]. An ancestor reached by two paths
	 * contributes its attributes twice.
	 */
	public Vector getAllAttributes() {
		Vector allAttributes = getAttributes();
		Vector gens = getGeneralizations();
		for (int i = 0; i < gens.size(); i++) {
			// Each generalization's getParent is cast to ClassifierController, so every parent
			// must be a classifier.
			ClassifierController ancestor = (ClassifierController) ((GeneralizationController) gens
					.elementAt(i)).getParent();
			Vector ancestorAttributes = ancestor.getAllAttributes();
			for (int j = 0; j < ancestorAttributes.size(); j++)
				allAttributes.addElement(ancestorAttributes.elementAt(j));

		}

		return allAttributes;
	}

	public void addAttribute(AttributeController controller) {
		// Attributes go into the same feature association as operations and other features.
		feature.addRhsObject(controller);
		setChanged();
	}

	public void removeAttribute(AttributeController controller) {
		feature.removeRhsObject(controller);
		setChanged();
	}

	/**
	 * Cast of the association's stored collection; the list is shared with addFeature and
	 * removeFeature.
	 */
	public Vector getFeatures() {
		return (Vector) feature.getRhsObjects();
	}

	public void addFeature(FeatureController controller) {
		feature.addRhsObject(controller);
		setChanged();
	}

	public void removeFeature(FeatureController controller) {
		feature.removeRhsObject(controller);
		setChanged();
	}

	public Vector getParticipants() {
		return (Vector) participant.getRhsObjects();
	}

	/**
	 * Same filtering as getAttributes, but keeps OperationController entries, so a feature of
	 * neither kind appears in neither list.
	 */
	public Vector getOperations() {
		Vector features = getFeatures();
		Vector operations = new Vector();
		Enumeration enFeatures = features.elements();
		while (enFeatures.hasMoreElements()) {
			Object feature = enFeatures.nextElement();
			if (feature instanceof OperationController)
				operations.addElement(feature);
		}

		return operations;
	}

	public void addMethod(OperationController controller) {
		feature.addRhsObject(controller);
		setChanged();
	}

	public void removeMethod(OperationController controller) {
		feature.removeRhsObject(controller);
		setChanged();
	}

	public Vector getAssociationEnds() {
		return (Vector) associationEnd.getRhsObjects();
	}

	/**
	 * Walks generalizations like getAllAttributes: own association ends first, then each parent's
	 * complete list, recursively.
	 */
	public Vector getAllAssociationEnds() {
		Vector allAssociationEnds = getAssociationEnds();
		Vector gens = getGeneralizations();
		for (int i = 0; i < gens.size(); i++) {
			ClassifierController ancestor = (ClassifierController) ((GeneralizationController) gens
					.elementAt(i)).getParent();
			Vector ancestorAssociationEnds = ancestor
					.getAllAssociationEnds();
			for (int j = 0; j < ancestorAssociationEnds.size(); j++)
				allAssociationEnds.addElement(ancestorAssociationEnds
						.elementAt(j));

		}

		return allAssociationEnds;
	}

	/**
	 * A classifier that is still the type of any association end cannot be deleted, even when the
	 * inherited check allows it.
	 */
	public boolean isDeletable() {
		return super.isDeletable() && getAssociationEnds().isEmpty();
	}

	private Vector properties;
	/**
	 * Each field below is a two-way link: the string names the element type on the far side and
	 * the name of the opposite end there.
	 */
	public AssociationToMany feature = new AssociationToMany(this, "umlaut.ui.controllers.FeatureController", "owner");
	public AssociationToMany structuralFeature = new AssociationToMany(this,"umlaut.ui.controllers.StructuralFeatureController","type");
	public AssociationToMany parameter = new AssociationToMany(this,"umlaut.ui.controllers.ParameterController","type");
	public AssociationToMany specification = new AssociationToMany(this,"umlaut.ui.controllers.ClassifierController","realization");
	public AssociationToMany realization = new AssociationToMany(this,"umlaut.ui.controllers.ClassifierController","specification");
	public AssociationToMany associationEnd = new AssociationToMany(this,"umlaut.ui.controllers.AssociationEndController","type");
	public AssociationToMany participant = new AssociationToMany(this,"umlaut.ui.controllers.AssociationEndController","specification");
	public AssociationToMany instance = new AssociationToMany(this,"umlaut.ui.controllers.InstanceController","classifier");
	public AssociationToMany classifierInState = new AssociationToMany(this,"umlaut.ui.controllers.ClassifierInStateController","type");
	public AssociationToMany classifierRole = new AssociationToMany(this,"umlaut.ui.controllers.ClassifierRoleController","base");
	public AssociationToMany objectFlowState = new AssociationToMany(this,"umlaut.ui.controllers.ObjectFlowStateController","type");
	public AssociationToMany collaboration = new AssociationToMany(this,"umlaut.ui.controllers.CollaborationController","representedClassifier");
	public AssociationToMany createAction = new AssociationToMany(this, "umlaut.ui.controllers.CreateActionController","instanciation");
}
