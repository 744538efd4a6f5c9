package umlaut.ui.diagrams.collaborationDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Handles creation of new ClassifierRoles from the DiagramPopupMenu
 */
public class NewClassifierRole implements ActionListener {
	private DiagramController diagram;
	
	/**
	 * Constructor for NewClassifierRole
	 *
	 * @param diagram  The controller of the diagram to add to
	 */
	public NewClassifierRole(DiagramController diagram) {
		this.diagram = diagram;
	}
	
	/**
	 * Creates and adds a new ClassifierRole
	 *
	 * @param e  The action event
	 */
	public void actionPerformed(ActionEvent e) {
		ClassifierRoleController classifierRole;
		NamespaceController  collaboration;
		
			// The role is created in the repository first; it gets no classifier here.
			classifierRole = (ClassifierRoleController)Repository.createModelElement(ClassList.CLASSIFIER_ROLE);
			// The diagram's model must be a CollaborationController; any other model makes this
			// cast throw a ClassCastException.
			collaboration =  (CollaborationController)diagram.getModel();
			Repository.addAssociation(collaboration.ownedElement, collaboration, classifierRole);
			// The element is added through the diagram view's own controller at the position of
			// the last popup event.
			DiagramUtilities.addElement(diagram.getDiagram().getController(), classifierRole, diagram.getDiagram().getLastPopupEvent().getX(), diagram.getDiagram().getLastPopupEvent().getY());
	}
}
