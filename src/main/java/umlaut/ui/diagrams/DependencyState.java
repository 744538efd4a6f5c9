/*
 * Association-drawing state that accepts any pair of view elements as ends and, because
 * newAssociation is empty, creates nothing when a link is completed.
 */
package umlaut.ui.diagrams;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.stateMachine.AssociationState;
import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

public class DependencyState extends AssociationState
{
	public DependencyState(BasicStateMachine baseStateMachine)
	{
		super(baseStateMachine);
	}

	protected void newAssociation(ViewElementController c1, ViewElementController c2)
	{
	}

	protected boolean hasFromRightType(ViewElementController fromViewElement)
	{
		return true;
	}
	protected boolean hasToRightType(ViewElementController toViewElement)
	{
		return true;
	}
}
