/*
 * Popup listener that has NodeBuilder add a new class to the diagram's package, then shows it
 * where the popup menu was last opened.
 */
package umlaut.ui.diagrams.classDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NodeBuilder;

public class NewClass implements ActionListener {

    private DiagramController diagram;

    public NewClass(DiagramController diagram) {
        this.diagram = diagram;
    }

    public void actionPerformed(ActionEvent e) {
        ClassController newClass = NodeBuilder.addClass(diagram.getPackage());
        // Unlike the relation listeners, this one neither reads nor clears the selection; only the
        // last popup event is needed for placement.
        DiagramUtilities.addElement(diagram.getDiagram().getController(), newClass, diagram.getDiagram().getLastPopupEvent().getX(), diagram.getDiagram().getLastPopupEvent().getY());
    }

}
