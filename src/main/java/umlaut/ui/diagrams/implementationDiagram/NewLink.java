/*
 * Popup-menu action that creates a Link between two Instances selected on a diagram. It follows
 * the same steps as LinkState.newAssociation, but reads both ends from the selection. The link is
 * owned by the diagram controller's package rather than by a collaboration, and nothing is created
 * when the selection check fails.
 */
package umlaut.ui.diagrams.implementationDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.InstanceController;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.controllers.LinkEndController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Handles creation of new Links from the DiagramPopupMenu
 */
public class NewLink implements ActionListener {
	private DiagramController diagram;
	
	/**
	 * Constructor function
	 *
	 * @param diagram  The controller of the diagram to add to
	 */
	public NewLink(DiagramController diagram) {
		this.diagram = diagram;
	}
	
	/**
	 * Creates and adds a new Link between the two selected instances
	 *
	 * @param e  The action event
	 */
	public void actionPerformed(ActionEvent e) {
		LinkController link;
		LinkEndController fromLinkEnd;
		LinkEndController toLinkEnd;
		NamespaceController linkPackage;
		InstanceController from;
		InstanceController to;
		
		// Both selected elements must match ClassList.INSTANCE for checkSelection to pass.
		ClassController[] validCombination = {ClassList.INSTANCE,
		ClassList.INSTANCE};
		if (DiagramUtilities.checkSelection(
				diagram.getDiagram(),
				validCombination)) {
			link = (LinkController)Repository.createModelElement(ClassList.LINK);
			fromLinkEnd = (LinkEndController)Repository.createModelElement(ClassList.LINK_END);
			toLinkEnd = (LinkEndController)Repository.createModelElement(ClassList.LINK_END);
			// The link is registered under the ownedElement association of the package returned by
			// the diagram controller.
			linkPackage = diagram.getPackage();
			Repository.addAssociation(linkPackage.ownedElement, linkPackage, link);
			link.setFromLinkEnd(fromLinkEnd);
			link.setToLinkEnd(toLinkEnd);
			// The first selection becomes the from link end and the second the to link end, so
			// reversing the selection order reverses the link.
			from = (InstanceController)(diagram.getDiagram().getSelections()[0].getModel());
			to = (InstanceController)(diagram.getDiagram().getSelections()[1].getModel());
			Repository.addAssociation(fromLinkEnd.instance,
					fromLinkEnd, from);
			Repository.addAssociation(toLinkEnd.instance,
					toLinkEnd, to);
			// The link is placed at the last popup position, where the menu was opened.
			DiagramUtilities.addElement(diagram, link, diagram.getDiagram().getLastPopupEvent().getX(), diagram.getDiagram().getLastPopupEvent().getY());
		}
	}
}
