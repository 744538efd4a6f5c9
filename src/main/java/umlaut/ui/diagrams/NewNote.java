package umlaut.ui.diagrams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewNote implements ActionListener {

  private DiagramController diagram;

  public NewNote( DiagramController diagram) {
    this.diagram = diagram;
  }

  /**
   * Creates a comment and places it at the diagram popup position. Unlike NewInterface, it is not
   * added to any namespace here.
   */
  public void actionPerformed( ActionEvent e) {
    CommentController model
     = (CommentController)Repository.createModelElement( ClassList.COMMENT);
    DiagramUtilities.addElement( diagram,
                                 model,
                                 diagram.getDiagram().getLastPopupEvent().getX(),
                                 diagram.getDiagram().getLastPopupEvent().getY());

  }
}
