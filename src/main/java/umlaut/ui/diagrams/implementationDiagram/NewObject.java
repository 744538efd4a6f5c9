package umlaut.ui.diagrams.implementationDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Handles creation of new Objects from the DiagramPopupMenu
 */
public class NewObject implements ActionListener {
	private DiagramController diagram;
	
	/**
	 * Constructor function
	 *
	 * @param diagram  The controller of the diagram to add to
	 */
	public NewObject(DiagramController diagram) {
		this.diagram = diagram;
	}

	/**
	 * Creates and adds a new Object
	 *
	 * @param e  The action event
	 */
	public void actionPerformed(ActionEvent e) {
		ObjectController object;
		NamespaceController namespace;
		
			// The object is created without any selection check, and the diagram's package owns
			// it.
			object = (ObjectController)Repository.createModelElement(ClassList.OBJECT);
			namespace = diagram.getPackage();
			Repository.addAssociation(namespace.ownedElement, namespace, object);
			// The object is placed where the popup menu was opened, through the controller given
			// to the constructor.
			DiagramUtilities.addElement(diagram, object, diagram.getDiagram().getLastPopupEvent().getX(), diagram.getDiagram().getLastPopupEvent().getY());
	}
}
