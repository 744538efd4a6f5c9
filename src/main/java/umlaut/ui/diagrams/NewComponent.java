/*
 * Action that creates a new component model element, makes the diagram's package own it, and shows
 * it on the diagram.
 */
package umlaut.ui.diagrams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewComponent implements ActionListener
{
	private DiagramController diagram;
	public NewComponent(DiagramController diag)
	{
		diagram = diag;
	}

	public void actionPerformed(ActionEvent e)
	{
		ComponentController componentController = (ComponentController)Repository.createModelElement(ClassList.COMPONENT);
		NamespaceController namespace = diagram.getPackage();
		Repository.addAssociation(namespace.ownedElement, namespace, componentController);
		// Positive coordinates skip automatic placement, so a class diagram puts the component at
		// exactly (100,100), while a sequence diagram still picks its own spot.
		DiagramUtilities.addElement(diagram,componentController,100,100);
	}
}
