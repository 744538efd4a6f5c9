package umlaut.ui.diagrams.implementationDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.NodeController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Handles creation of new Nodes from the DiagramPopupMenu
 */
public class NewNode implements ActionListener {
	private DiagramController diagram;
	
	/**
	 * Constructor function
	 *
	 * @param diagram  The controller of the diagram to add to
	 */
	public NewNode(DiagramController diagram) {
		this.diagram = diagram;
	}
	
	/**
	 * Creates and adds a new Node
	 *
	 * @param e  The action event
	 */
	public void actionPerformed(ActionEvent e) {
		NodeController node;
		NamespaceController namespace;
		
			// The node is created without a selection check; it is owned by the diagram's package.
			node = (NodeController)Repository.createModelElement(ClassList.NODE);
			namespace = diagram.getPackage();
			Repository.addAssociation(namespace.ownedElement, namespace, node);
			// The node is placed at the position of the last popup event, through this listener's
			// controller.
			DiagramUtilities.addElement(diagram, node, diagram.getDiagram().getLastPopupEvent().getX(), diagram.getDiagram().getLastPopupEvent().getY());
	}
}
