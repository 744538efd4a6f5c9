/*
 * Popup listener that creates a package model element, records it as owned by the diagram's
 * namespace, and shows it at the position of the last popup event. It needs no selection.
 */
package umlaut.ui.diagrams.classDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewPackage implements ActionListener {

    private DiagramController diagram;

    public NewPackage(DiagramController diagram) {
        this.diagram = diagram;
    }

    public void actionPerformed(ActionEvent e) {
        PackageController newPackage = (PackageController)Repository.createModelElement(ClassList.PACKAGE);
        NamespaceController namespace = diagram.getPackage();
        // Ownership is linked before the view is added, so the new package already belongs to the
        // namespace when it appears on the diagram.
        Repository.addAssociation(namespace.ownedElement, namespace, newPackage);
        DiagramUtilities.addElement(diagram.getDiagram().getController(), newPackage, diagram.getDiagram().getLastPopupEvent().getX(), diagram.getDiagram().getLastPopupEvent().getY());
    }

}
