/*
 * A state for the diagram state machine that links a note to a model element. The start may be any
 * view element, while the end must be a view of a comment.
 */
package umlaut.ui.diagrams;

import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.stateMachine.AssociationState;
import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

public class NoteAttachmentState extends AssociationState {

  private boolean first;

  /**
   * Constructor.
   */
  public NoteAttachmentState( BasicStateMachine stateMachine) {
    super( stateMachine);
  }

  public boolean hasFromRightType( ViewElementController viewElement) {
    // nothing to check.
    return true;
  }

  public boolean hasToRightType( ViewElementController viewElement) {
    return viewElement.getModel() instanceof CommentController;
  }

  protected void newAssociation( ViewElementController from,
                                 ViewElementController to) {
    // from is the model element to attache the note (to)
    Controller fromModel = from.getModel();
    CommentController toModel = (CommentController)to.getModel();
    // The comment view's controller gets the start element's model added to it.
    to.addModel( fromModel);
  }
}
