package umlaut.ui.diagrams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DependencyController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * This implements a new dependency action for the Diagram
 */
public class NewDependency implements ActionListener
{
	private DiagramController diagram;

	public NewDependency(DiagramController diag)
	{
		diagram = diag;
	}

	public void actionPerformed(ActionEvent e)
	{
		// Needs exactly two selected model elements; nothing is created otherwise.
		if (!(DiagramUtilities.checkSelection(diagram.getDiagram(),new ClassController[] { ClassList.MODEL_ELEMENT,ClassList.MODEL_ELEMENT})))
			return;
		DependencyController d = (DependencyController)Repository.createModelElement(ClassList.DEPENDENCY);
		// Selection order matters: the first selected is the client, the second the supplier.
		Controller client = diagram.getDiagram().getSelections()[0].getModel();
		Controller supplier = diagram.getDiagram().getSelections()[1].getModel();
		Repository.addAssociation(client.requirement,client,d);
		Repository.addAssociation(supplier.provision,supplier,d);
		// Owned by the package only once linked, so the browser can already draw it
		NamespaceController namespace = diagram.getPackage();
		Repository.addAssociation(namespace.ownedElement, namespace, d);
		// Placed where the last popup opened; the selection is cleared only afterwards because the
		// lines above read it.
		DiagramUtilities.addElement(diagram,d,diagram.getDiagram().getLastPopupEvent().getX(),diagram.getDiagram().getLastPopupEvent().getY());
		diagram.getDiagram().clearSelection();
	}
}
