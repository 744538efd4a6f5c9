/*
 * Selection state for sequence diagrams that restricts dragging: messages slide only up and down,
 * lifeline roles only sideways, and other elements drag as the inherited state does.
 */
package umlaut.ui.diagrams.sequenceDiagram;

import java.awt.event.MouseEvent;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.stateMachine.SelectedState;
import umlaut.ui.umlElements.deviceObjects.UmlClassifierRoleWithLifeLine;
import umlaut.ui.umlElements.deviceObjects.UmlMessage;

public class SequenceDiagramSelectedState extends SelectedState
{

	public SequenceDiagramSelectedState(SequenceDiagramStateMachine stateMachine)
	{
		super(stateMachine);
	}

	public void entry()
	{
		// Without a recorded mouse event there is no pointer action behind the selection, so the
		// last selected object is unselected instead of entering normally.
		if (stateMachine.getLastMouseEvent() != null)
		{
			super.entry();
		}
		else
		{
			stateMachine.unSelect(stateMachine.getLastSelectedObject());
		}
	}

	public void mouseDragged(MouseEvent e)
	{
		ViewElementController controller = stateMachine.getLastSelectedObject();

		if (controller.getViewElement() instanceof UmlMessage)
		{
			if (stateMachine.hasSelection())
			{
				// messages only move vertically
				int x = 0;
				// The offset is measured from the last mouse event, e.g. a drag from y = 120 to y
				// = 135 moves the message 15 pixels down and 0 across.
				int y = e.getY() - stateMachine.getLastMouseEvent().getY();
				stateMachine.getDiagram().move(stateMachine.getLastSelectedObject(), x, y);
			}
		}

		else if (controller.getViewElement() instanceof UmlClassifierRoleWithLifeLine)
		{
			if (stateMachine.hasSelection())
			{
				// classifier roles only move horizontally
				int x = e.getX() - stateMachine.getLastMouseEvent().getX();
				int y = 0;
				stateMachine.getDiagram().move(stateMachine.getLastSelectedObject(), x, y);
			}
		}
		else
		{
			super.mouseDragged(e);
		}
	}
}
