/*
 * Menu action that attaches a comment to a model element, using the current selection of the
 * diagram.
 */
package umlaut.ui.diagrams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.interpreter.ClassList;

public class NoteAttachment implements ActionListener {

  private DiagramController diagram;

  public NoteAttachment( DiagramController diagram) {
    this.diagram = diagram;
  }

  public void actionPerformed( ActionEvent e) {
    // The attachment happens only when checkSelection accepts the selection against the types
    // model element and comment, in that order. The first selection then receives the second
    // selection's comment model.
    if( DiagramUtilities.checkSelection( diagram.getDiagram(),
                                         new ClassController[] { ClassList.MODEL_ELEMENT,
                                                                 ClassList.COMMENT})) {
      diagram.getDiagram().getSelections()[0].getModel().addComment(
        (CommentController)diagram.getDiagram().getSelections()[1].getModel());
    }
  }
}
