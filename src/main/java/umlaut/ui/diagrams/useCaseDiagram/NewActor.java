/*
 * Menu command that adds a new actor to a use case diagram. It creates the actor through the
 * Repository, files it under the diagram's package, gives it the actor stereotype, and draws it
 * where the last popup menu was opened.
 */
package umlaut.ui.diagrams.useCaseDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ActorController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.repository.UmlStereotypeList;

/**
 * Command to create a New Actor in a use case diagram.
 */
public class NewActor implements ActionListener {
	
	private DiagramController diagram;
	
	public NewActor(DiagramController diagram) {
		this.diagram = diagram;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// The element is cast to ActorController but held as a plain Controller, which is enough
		// for the calls below.
		Controller actor = (ActorController)Repository.createModelElement(ClassList.ACTOR);
		NamespaceController nc = diagram.getPackage();
		Repository.addAssociation(	nc.ownedElement,
									nc, 
									actor);
		// Besides its ClassList type, the actor carries the ACTOR stereotype, set after it has
		// been filed in the package.
		actor.setStereotype(UmlStereotypeList.ACTOR);
		
		// This passes the controller obtained back from the diagram view, whereas the
		// selection-based commands pass the stored controller directly.
		DiagramUtilities.addElement(diagram.getDiagram().getController(), actor, 
				diagram.getDiagram().getLastPopupEvent().getX(), 
				diagram.getDiagram().getLastPopupEvent().getY());
	}

}
