/*
 * Menu action that adds a new comment, that is a note, to a diagram.
 */
package umlaut.ui.diagrams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewNote implements ActionListener {

  private DiagramController diagram;

  public NewNote( DiagramController diagram) {
    this.diagram = diagram;
  }

  /**
   * Creates a comment owned by the diagram's package, as NewInterface does, and places it at the
   * diagram popup position.
   */
  public void actionPerformed( ActionEvent e) {
    CommentController model
     = (CommentController)Repository.createModelElement( ClassList.COMMENT);
    // A popup must have been shown on the diagram first, because its saved event gives the
    // placement point.
    NamespaceController namespace = diagram.getPackage();
    Repository.addAssociation( namespace.ownedElement,
                               namespace,
                               model);
    DiagramUtilities.addElement( diagram,
                                 model,
                                 diagram.getDiagram().getLastPopupEvent().getX(),
                                 diagram.getDiagram().getLastPopupEvent().getY());

  }
}
