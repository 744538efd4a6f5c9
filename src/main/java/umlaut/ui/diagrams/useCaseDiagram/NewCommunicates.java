/*
 * Menu command that links two selected classifiers in a use case diagram with a communicates
 * association. It does nothing unless the selection passes checkSelection for two classifiers.
 * When it does, it creates an association with two ends and files it under the diagram's package.
 * It then binds the first selection to the from end and the second to the to end, names each end
 * after its model in lower case, and draws the association at the last popup position.
 */
package umlaut.ui.diagrams.useCaseDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Command to create a Communicates in a use case diagram.
 */
public class NewCommunicates implements ActionListener {
	
	private DiagramController diagram;
	
	public NewCommunicates(DiagramController diagram) {
		this.diagram = diagram;
	}

	/**
	 * create an Communicates
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		
		// The result of checkSelection alone decides whether anything is created; this method
		// reports nothing when the check fails.
		if(DiagramUtilities.checkSelection(diagram.getDiagram(), 
				   new ClassController[] {ClassList.CLASSIFIER, ClassList.CLASSIFIER})) {

			AssociationController association =
				(AssociationController)Repository.createModelElement(ClassList.ASSOCIATION);
			
			AssociationEndController ae1 = (AssociationEndController)Repository.createModelElement(ClassList.ASSOCIATION_END);
			AssociationEndController ae2 = (AssociationEndController)Repository.createModelElement(ClassList.ASSOCIATION_END);
			NamespaceController nc = diagram.getPackage();
			Repository.addAssociation(	nc.ownedElement,
										nc, 
										association);
		
			association.setFromAssociationEnd(ae1);
			association.setToAssociationEnd(ae2);
			// Selection order sets the direction: selections[0] becomes the from end and
			// selections[1] the to end. Both casts rely on checkSelection having required
			// classifiers.
			Controller from = (ClassifierController)diagram.getDiagram().getSelections()[0].getModel();
			Controller to = (ClassifierController)diagram.getDiagram().getSelections()[1].getModel();
			Repository.addAssociation(	ae1.type,
										ae1,
										from);
			Repository.addAssociation(	ae2.type,
										ae2,
										to);

			// Each end is named after the element it points at; for example, a use case named
			// Withdraw gives an end named withdraw.
			ae1.setName(from.getName().toLowerCase());
			ae2.setName(to.getName().toLowerCase());
		
			// The association is added through the stored diagram controller at the last popup
			// coordinates.
			DiagramUtilities.addElement(diagram, association, 
					diagram.getDiagram().getLastPopupEvent().getX(), 
					diagram.getDiagram().getLastPopupEvent().getY());
		}
	}

}
