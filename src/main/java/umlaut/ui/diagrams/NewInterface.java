/*
 * Creates an interface model element when its menu action fires, makes it owned by the diagram's
 * package, and adds its view at the point saved from the diagram's last popup click. A popup must
 * have been shown first, since the saved event supplies the position already in diagram
 * coordinates.
 */
package umlaut.ui.diagrams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.InterfaceController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewInterface implements ActionListener {

  private DiagramController diagram;

  public NewInterface( DiagramController diagram) {
    this.diagram = diagram;
  }

  public void actionPerformed( ActionEvent e) {
    InterfaceController model
     = (InterfaceController)Repository.createModelElement( ClassList.INTERFACE);
    NamespaceController namespace = diagram.getPackage();
    // The ownership link is made before the view is added.
    Repository.addAssociation( namespace.ownedElement,
                               namespace,
                               model);
    DiagramUtilities.addElement( diagram,
                                 model,
                                 diagram.getDiagram().getLastPopupEvent().getX(),
                                 diagram.getDiagram().getLastPopupEvent().getY());

  }
}
