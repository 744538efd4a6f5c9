/*
 * Menu command that creates a new use case through the Repository, files it under the diagram's
 * package, and draws it at the position of the last popup event. Unlike NewActor, it sets no
 * stereotype.
 */
package umlaut.ui.diagrams.useCaseDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Command to create a New UseCase in a use case diagram.
 */
public class NewUseCase implements ActionListener {
	
	private DiagramController diagram;

	public NewUseCase(DiagramController diagram) {
		this.diagram = diagram;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		UseCaseController useCase = (UseCaseController)Repository.createModelElement(ClassList.USE_CASE);
		NamespaceController nc = diagram.getPackage();
		// The owning package comes from the diagram controller, so the use case joins that
		// package's owned elements before it is drawn.
		Repository.addAssociation(	nc.ownedElement,
									nc, 
									useCase);
		
		DiagramUtilities.addElement(diagram.getDiagram().getController(), useCase, 
				diagram.getDiagram().getLastPopupEvent().getX(), 
				diagram.getDiagram().getLastPopupEvent().getY());
	}

}
