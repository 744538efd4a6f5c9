/*
 * Popup listener that joins two selected generalizable elements with a generalization. It creates
 * the generalization directly in the repository and records it as owned by the diagram's package.
 * It links the first selection as child and the second as parent. Finally it adds the view at the
 * popup position and clears the selection.
 */
package umlaut.ui.diagrams.classDiagram;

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

public class NewInheritance implements ActionListener {

    private DiagramController diagram;

    public NewInheritance(DiagramController diagram) {
        this.diagram = diagram;
    }

    public void actionPerformed(ActionEvent e) {
        // Nothing is created unless exactly two generalizable elements are selected, and the casts
        // to GeneralizableController below rely on this check.
        if (DiagramUtilities.checkSelection(diagram.getDiagram(), new ClassController[]{ClassList.GENERALIZABLE_ELEMENT, ClassList.GENERALIZABLE_ELEMENT})) {
            NamespaceController namespace = diagram.getPackage();
            GeneralizationController inheritance = (GeneralizationController)Repository.createModelElement(ClassList.GENERALIZATION);
            // Ownership is recorded before either end is linked, so the generalization belongs to
            // the package before it has a child or parent.
            Repository.addAssociation(namespace.ownedElement, namespace, inheritance);
            // the first selected element becomes the child, the second the parent
            GeneralizableController subClass = (GeneralizableController)diagram.getDiagram().getSelections()[0].getModel();
            GeneralizableController superClass = (GeneralizableController)diagram.getDiagram().getSelections()[1].getModel();
            Repository.addAssociation(inheritance.child, inheritance, subClass);
            Repository.addAssociation(inheritance.parent, inheritance, superClass);
            // The view is added only after both ends are linked, and clearing the selection
            // afterwards means the next relation starts from nothing selected.
            DiagramUtilities.addElement(diagram, inheritance, diagram.getDiagram().getLastPopupEvent().getX(), diagram.getDiagram().getLastPopupEvent().getY());
            diagram.getDiagram().clearSelection();
        }
    }
}
