/*
 * Menu action that draws a transition between the two currently selected state vertices. After the
 * selection check it creates the transition, makes the state machine its owner, links its source
 * and target, draws it and clears the selection.
 */
package umlaut.ui.diagrams.stateChartDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StateVertexController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewTransition  implements ActionListener {
  private DiagramController diagram;

  public NewTransition(DiagramController diagram) {
    this.diagram = diagram;
  }

  public void actionPerformed(ActionEvent e) {
    // One expected class is given per selection slot, here two state vertices; when the check
    // fails nothing is created and the selection stays as it was.
    boolean canBeDraw = DiagramUtilities.checkSelection(
			diagram.getDiagram(),
      new ClassController[] {
			ClassList.STATE_VERTEX,
			ClassList.STATE_VERTEX });
		if(canBeDraw) {
      TransitionController el = (TransitionController)Repository.createModelElement(ClassList.TRANSITION);
	    StateMachineController stateMachine = (StateMachineController)diagram.getModel();
      Repository.addAssociation( stateMachine.transition, stateMachine, el );
			// Selection order decides direction: the first selected vertex becomes the source and
			// the second becomes the target.
			StateVertexController from = (StateVertexController)diagram.getDiagram().getSelections()[0].getModel();
	    StateVertexController to = (StateVertexController)diagram.getDiagram().getSelections()[1].getModel();
			Repository.addAssociation( el.source, el, from );
			Repository.addAssociation( el.target, el, to );
      DiagramUtilities.addElement(diagram, el, diagram.getDiagram().getLastPopupEvent().getX(), diagram.getDiagram().getLastPopupEvent().getY());
      diagram.getDiagram().clearSelection();
		}
  }
}
