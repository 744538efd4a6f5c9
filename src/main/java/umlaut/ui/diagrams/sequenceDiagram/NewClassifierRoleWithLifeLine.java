/*
 * Menu action that adds a classifier role to a sequence diagram. The role is created in the
 * repository, owned by the collaboration behind the diagram's interaction, and then shown on the
 * diagram at the spot of the last popup event.
 */
package umlaut.ui.diagrams.sequenceDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewClassifierRoleWithLifeLine implements ActionListener
{
	private DiagramController diagram;

	public NewClassifierRoleWithLifeLine(DiagramController diagram)
	{
		this.diagram = diagram;
	}

	public void actionPerformed(ActionEvent e)
	{
		ClassifierRoleController newClsRole = (ClassifierRoleController) Repository.createModelElement(ClassList.CLASSIFIER_ROLE);
		// The diagram's model must be an interaction; its collaboration, not the interaction, owns
		// the new role.
		NamespaceController ownerCollaboration = ((InteractionController)diagram.getModel()).getCollaboration();

		Repository.addAssociation(ownerCollaboration.ownedElement, ownerCollaboration, newClsRole);
		SequenceDiagram innerDiagram = (SequenceDiagram) diagram.getDiagram();
		
		DiagramUtilities.addElement(diagram, newClsRole,
				diagram.getDiagram().getLastPopupEvent().getX(),
				diagram.getDiagram().getLastPopupEvent().getY());
	}
}
