/*
 * Popup-menu action that creates an AssociationRole between two ClassifierRoles already selected
 * on a collaboration diagram. It runs the same creation steps as
 * AssociationRoleState.newAssociation, but takes both ends from the diagram selection instead of
 * from a drawn connection. It does nothing when the selection check fails.
 */
package umlaut.ui.diagrams.collaborationDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AssociationEndRoleController;
import umlaut.ui.controllers.AssociationRoleController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Handles creation of new AssociationRoles from the DiagramPopupMenu
 */
public class NewAssociationRole implements ActionListener {
	/**
	 * Controller of the diagram whose selection is read; its model must be a
	 * CollaborationController.
	 */
	private DiagramController diagram;
	
	/**
	 * Constructor for NewAssociationRole
	 *
	 * @param diagram  The controller of the diagram to add to
	 */
	public NewAssociationRole(DiagramController diagram) {
		this.diagram = diagram;
	}
	
	/**
	 * Creates and adds a new AssociationRole between the two selected
	 * ClassifierRoles
	 *
	 * @param e  The action event
	 */
	public void actionPerformed(ActionEvent e) {
		AssociationController association;
		AssociationEndController fromAssociationEnd;
		AssociationEndController toAssociationEnd;
		NamespaceController collaboration;
		ClassifierRoleController from;
		ClassifierRoleController to;
		
		// Expected selection: two ClassifierRoles, matched against the diagram's current selection
		// by checkSelection.
		ClassController[] validCombination = {ClassList.CLASSIFIER_ROLE,
		ClassList.CLASSIFIER_ROLE};
		if (DiagramUtilities.checkSelection(
				diagram.getDiagram(),
				validCombination)) {
			association = (AssociationRoleController)Repository.createModelElement(ClassList.ASSOCIATION_ROLE);
			fromAssociationEnd = (AssociationEndRoleController)Repository.createModelElement(ClassList.ASSOCIATION_END_ROLE);
			toAssociationEnd = (AssociationEndRoleController)Repository.createModelElement(ClassList.ASSOCIATION_END_ROLE);
				// This cast fails if the listener is attached to a diagram whose model is not a
				// collaboration.
				collaboration = (CollaborationController)diagram.getModel();
			Repository.addAssociation(collaboration.ownedElement, collaboration, association);
			association.setFromAssociationEnd(fromAssociationEnd);
			association.setToAssociationEnd(toAssociationEnd);
			// Selection order sets the direction: the first selected role becomes the from end and
			// the second becomes the to end.
			from = (ClassifierRoleController)(diagram.getDiagram().getSelections()[0].getModel());
			to = (ClassifierRoleController)(diagram.getDiagram().getSelections()[1].getModel());
			Repository.addAssociation(fromAssociationEnd.type,
					fromAssociationEnd, from);
			Repository.addAssociation(toAssociationEnd.type,
					toAssociationEnd, to);
			// The role is drawn where the popup menu was last opened.
			DiagramUtilities.addElement(diagram, association, diagram.getDiagram().getLastPopupEvent().getX(), diagram.getDiagram().getLastPopupEvent().getY());
		}
	}
}
