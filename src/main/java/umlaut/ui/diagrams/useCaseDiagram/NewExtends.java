/*
 * Menu command that adds an extends relation between two selected use cases. Once checkSelection
 * confirms two use cases, it creates a generalization, files it under the diagram's package, and
 * stereotypes it as extends. The first selection becomes the child and the second the parent, and
 * the generalization is drawn at the last popup position.
 */
package umlaut.ui.diagrams.useCaseDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.GeneralizableController;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.repository.UmlStereotypeList;

/**
 * Command to create a Extends in a use case diagram.
 */
public class NewExtends implements ActionListener {
	
	private DiagramController diagram;

	public NewExtends(DiagramController diagram) {
		this.diagram = diagram;
	}

	/**
	 * create an Extends
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		
		// Nothing is created unless the selection passes the check for two use cases.
		if(DiagramUtilities.checkSelection(diagram.getDiagram(),
				   new ClassController[] {ClassList.USE_CASE, ClassList.USE_CASE})) {

			GeneralizationController generalization = (GeneralizationController)Repository.createModelElement(ClassList.GENERALIZATION);
			
			NamespaceController nc = diagram.getPackage();
			Repository.addAssociation(	nc.ownedElement,
					nc, 
					generalization);
			
			// The stereotype is the only step that differs from NewUses.
			generalization.setStereotype(UmlStereotypeList.EXTENDS);
			// Selection order sets the direction: selections[0] is the child and selections[1] the
			// parent, so selecting in the reverse order reverses the relation.
			GeneralizableController fromModel = (GeneralizableController)diagram.getDiagram().getSelections()[0].getModel();
			GeneralizableController toModel = (GeneralizableController)diagram.getDiagram().getSelections()[1].getModel();
			Repository.addAssociation(	generalization.child,
										generalization,
										fromModel);
			Repository.addAssociation(generalization.parent,
									generalization,
									toModel);
			// The generalization is added through the stored diagram controller at the last popup
			// coordinates.
			DiagramUtilities.addElement(diagram, generalization, 
					diagram.getDiagram().getLastPopupEvent().getX(), 
					diagram.getDiagram().getLastPopupEvent().getY());
			
		}
	}

}
