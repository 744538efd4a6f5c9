/*
 * Resizes diagram elements as the inherited state does, except that a classifier role with a
 * lifeline keeps its position.
 */
package umlaut.ui.diagrams.sequenceDiagram;

import java.awt.event.MouseEvent;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.stateMachine.ResizingState;
import umlaut.ui.umlElements.deviceObjects.UmlClassifierRoleWithLifeLine;

public class SequenceDiagramResizingState extends ResizingState
{

	public SequenceDiagramResizingState(SequenceDiagramStateMachine stateMachine)
	{
		super(stateMachine);
	}

	public void mouseDragged(MouseEvent e)
	{
		ViewElementController controller = stateMachine.getLastSelectedObject();

		int x = controller.getViewElement().getX();
		int y = controller.getViewElement().getY();

		// The position is read before the inherited resize and written back after it, so any shift
		// of the role's x or y during the resize is undone.
		super.mouseDragged(e);

		if (controller.getViewElement() instanceof UmlClassifierRoleWithLifeLine)
		{
			controller.setXCoordinate(x);
			controller.setYCoordinate(y);
		}
	}
}
