/*
 * Popup listener that links two selected classifier elements with an association. It checks the
 * selection and has NodeBuilder build the association in the diagram's package. It then places the
 * view at the popup position and clears the selection.
 */
package umlaut.ui.diagrams.classDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NodeBuilder;
import umlaut.ui.interpreter.ClassList;

public class NewAssociation implements ActionListener {

    private DiagramController diagram;

    public NewAssociation(DiagramController diagram) {
        this.diagram = diagram;
    }

    public void actionPerformed(ActionEvent e) {
        // Both slots require CLASSIFIER, so the casts below hold only once this check passes;
        // selection order decides which end comes first.
        if (DiagramUtilities.checkSelection(diagram.getDiagram(), new ClassController[]{ClassList.CLASSIFIER, ClassList.CLASSIFIER})) {
            AssociationController association = NodeBuilder.addAssociation(diagram.getPackage(),
                                                                          (ClassifierController)(diagram.getDiagram().getSelections()[0].getModel()),
                                                                          (ClassifierController)(diagram.getDiagram().getSelections()[1].getModel()));
            // The coordinates come from the last popup event, so a popup must have been opened on
            // this diagram before the listener fires.
            DiagramUtilities.addElement(diagram, association, diagram.getDiagram().getLastPopupEvent().getX(), diagram.getDiagram().getLastPopupEvent().getY());
            diagram.getDiagram().clearSelection();
        }
    }
}
