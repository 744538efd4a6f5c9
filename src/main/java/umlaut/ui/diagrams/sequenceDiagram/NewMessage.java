/*
 * Menu action that adds a message between two selected classifier roles. When the selection
 * matches, the message is created, owned by the diagram's interaction, linked from the first
 * selected role as sender to the second as receiver, shown at the last popup position, and the
 * selection is cleared.
 */
package umlaut.ui.diagrams.sequenceDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewMessage implements ActionListener
{
	private DiagramController diagram;

	public NewMessage(DiagramController diagram)
	{
		this.diagram = diagram;
	}

	public void actionPerformed(ActionEvent e)
	{
		// Requires a selection of two classifier roles; otherwise the click does nothing.
		if (DiagramUtilities.checkSelection(diagram.getDiagram(), new ClassController[] { ClassList.CLASSIFIER_ROLE, ClassList.CLASSIFIER_ROLE }))
		{
			MessageController newMessage = (MessageController) Repository.createModelElement(ClassList.MESSAGE);
			InteractionController ownerInteraction = (InteractionController) diagram.getModel();

			Repository.addAssociation(ownerInteraction.message, ownerInteraction, newMessage);

			// Selection order decides direction: index 0 sends, index 1 receives.
			ClassifierRoleController fromCls = (ClassifierRoleController) diagram.getDiagram().getSelections()[0].getModel();
			ClassifierRoleController toCls = (ClassifierRoleController) diagram.getDiagram().getSelections()[1].getModel();

			Repository.addAssociation(fromCls.sent, fromCls, newMessage);
			Repository.addAssociation(toCls.received, toCls, newMessage);

			DiagramUtilities.addElement(diagram, newMessage,
					diagram.getDiagram().getLastPopupEvent().getX(),
					diagram.getDiagram().getLastPopupEvent().getY());
			// The next command then starts from an empty selection.
			diagram.getDiagram().clearSelection();
		}
	}
}
