/*
 * Builds and inspects the actions attached to sequence-diagram messages and state-machine
 * transitions. Each action lives inside an action sequence that is created in the repository,
 * owned by a package and attached lazily to a message's action or a transition's effect. The
 * new*Action methods swap out the sequence's first action for a fresh one of the requested kind,
 * give it a starting script and copy that script's body onto the sequence itself. getType looks
 * through a sequence to the class of its first inner action, and the is*Action predicates compare
 * that class against ClassList constants.
 */
package umlaut.ui.diagrams.sequenceDiagram;

import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.CallActionController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.CreateActionController;
import umlaut.ui.controllers.DestroyActionController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.ReturnActionController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.UninterpretedActionController;
import umlaut.ui.datatypes.ActionExpression;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class ActionUtilities
{
	/**
	 * Creates the sequence through the repository and records it in the owner package's
	 * ownedElement association, so the package owns it from the start.
	 */
	public static ActionSequenceController newActionSequence(PackageController ownerPackage)
	{
		ActionSequenceController newActionSequence = (ActionSequenceController) Repository.createModelElement(ClassList.ACTION_SEQUENCE);

		Repository.addAssociation(ownerPackage.ownedElement, ownerPackage, newActionSequence);
		return newActionSequence;
	}

	/**
	 * Used when no owner is given, as setAction does; the sequence goes to the repository's
	 * top-level package.
	 */
	public static ActionSequenceController newActionSequence()
	{
		return newActionSequence(Repository.getTopLevelPackage());
	}

	/**
	 * Chooses by reference comparison with the ClassList constants; any other type,
	 * UNINTERPRETED_ACTION included, falls through to an uninterpreted action.
	 */
	public static ActionController newAction(ActionSequenceController actionSequence, ClassController type)
	{
		if (type == ClassList.CALL_ACTION)
			return newCallAction(actionSequence);
		else if (type == ClassList.CREATE_ACTION)
			return newCreateAction(actionSequence);
		else if (type == ClassList.DESTROY_ACTION)
			return newDestroyAction(actionSequence);
		else if (type == ClassList.RETURN_ACTION)
			return newReturnAction(actionSequence);
		else
			return newUninterpretedAction(actionSequence);
	}

	public static UninterpretedActionController newUninterpretedAction(ActionSequenceController actionSequence)
	{
		// Only the first existing action is removed, so a sequence that held one action ends up
		// holding just the new one.
		if (!actionSequence.getActions().isEmpty()) // there is already an action
			actionSequence.removeAction((ActionController) actionSequence.getActions().firstElement());

		UninterpretedActionController newUA = (UninterpretedActionController) Repository
				.createModelElement(ClassList.UNINTERPRETED_ACTION);
		newUA.setScript(new ActionExpression(""));
		actionSequence.addAction(newUA);
		// The sequence gets its own expression built from the action's body, so its script text
		// matches the action's starting script; the same four steps recur in each new*Action
		// method below.
		actionSequence.setScript(new ActionExpression(newUA.getScript().getBody()));
		return newUA;
	}

	public static CallActionController newCallAction(ActionSequenceController actionSequence)
	{
		if (!actionSequence.getActions().isEmpty()) // there is already an action
			actionSequence.removeAction((ActionController) actionSequence.getActions().elementAt(0));

		CallActionController newCA = (CallActionController) Repository.createModelElement(ClassList.CALL_ACTION);
		newCA.setScript(new ActionExpression(""));
		actionSequence.addAction(newCA);
		actionSequence.setScript(new ActionExpression(newCA.getScript().getBody()));
		return newCA;
	}

	public static CreateActionController newCreateAction(ActionSequenceController actionSequence)
	{
		if (!actionSequence.getActions().isEmpty()) // there is already an action
			actionSequence.removeAction((ActionController) actionSequence.getActions().elementAt(0));

		CreateActionController newCA = (CreateActionController) Repository.createModelElement(ClassList.CREATE_ACTION);
		// Create, destroy and return actions start from the matching DEFAULT_*_SCRIPT text, e.g. a
		// new create action and its sequence both read new().
		newCA.setScript(new ActionExpression(DEFAULT_CREATE_ACTION_SCRIPT));
		actionSequence.addAction(newCA);
		actionSequence.setScript(new ActionExpression(newCA.getScript().getBody()));
		return newCA;
	}

	public static DestroyActionController newDestroyAction(ActionSequenceController actionSequence)
	{
		if (!actionSequence.getActions().isEmpty()) // there is already an action
			actionSequence.removeAction((ActionController) actionSequence.getActions().elementAt(0));

		DestroyActionController newDA = (DestroyActionController) Repository.createModelElement(ClassList.DESTROY_ACTION);
		newDA.setScript(new ActionExpression(DEFAULT_DESTROY_ACTION_SCRIPT));
		actionSequence.addAction(newDA);
		actionSequence.setScript(new ActionExpression(newDA.getScript().getBody()));
		return newDA;
	}

	public static ReturnActionController newReturnAction(ActionSequenceController actionSequence)
	{
		if (!actionSequence.getActions().isEmpty()) // there is already an action
			actionSequence.removeAction((ActionController) actionSequence.getActions().elementAt(0));

		ReturnActionController newRA = (ReturnActionController) Repository.createModelElement(ClassList.RETURN_ACTION);
		newRA.setScript(new ActionExpression(DEFAULT_RETURN_ACTION_SCRIPT));
		actionSequence.addAction(newRA);
		actionSequence.setScript(new ActionExpression(newRA.getScript().getBody()));
		return newRA;
	}

	/**
	 * Finds the sequence held by a message's action or a transition's effect, creating and
	 * attaching one under the top-level package if there is none yet, then replaces its first
	 * action with one of the given type. Calling it twice on the same element reuses the same
	 * sequence.
	 */
	public static void setAction(Controller controller, ClassController type)
	{
		ActionSequenceController actionSequence = null;

		if (controller instanceof MessageController)
		{
			MessageController message = (MessageController) controller;
			actionSequence = (ActionSequenceController) message.getAction();

			if (actionSequence == null)
			{
				actionSequence = newActionSequence();
				message.setAction(actionSequence);
			}
		}
		else if (controller instanceof TransitionController)
		{
			TransitionController transition = (TransitionController) controller;
			actionSequence = (ActionSequenceController) transition.getEffect();

			if (actionSequence == null)
			{
				actionSequence = newActionSequence();
				transition.setEffect(actionSequence);
			}
		}

		newAction(actionSequence, type);
	}

	/**
	 * For a sequence the answer is the class of its first inner action, or null when it has none;
	 * for a bare action it is the action's own class; for null it is null. Example: a message
	 * whose sequence holds a return action yields RETURN_ACTION, so isReturnAction is true.
	 */
	public static ClassController getType(ActionController action)
	{
		ClassController result = null;
		ActionController innerAction;

		if (action instanceof ActionSequenceController)
		{
			ActionSequenceController actionSequence = (ActionSequenceController) action;
			if (actionSequence != null)
				if (!actionSequence.getActions().isEmpty())
				{
					innerAction = (ActionController) ((ActionSequenceController) action).getActions().firstElement();
					if (innerAction != null)
						result = innerAction.getClassId();
				}
		}
		else if (action != null)
			result = action.getClassId();
		return result;
	}

	/**
	 * Each predicate accepts either a sequence or a bare action, because getType looks inside
	 * sequences.
	 */
	public static boolean isReturnAction(ActionController action)
	{
		return (getType(action) == ClassList.RETURN_ACTION);
	}

	public static boolean isCreateAction(ActionController action)
	{
		return (getType(action) == ClassList.CREATE_ACTION);
	}

	public static boolean isDestroyAction(ActionController action)
	{
		return (getType(action) == ClassList.DESTROY_ACTION);
	}

	/**
	 * Shorthands that fix the type passed to setAction.
	 */
	public static void setCreateAction(Controller controller)
	{
		setAction(controller, ClassList.CREATE_ACTION);
	}

	public static void setDestroyAction(Controller controller)
	{
		setAction(controller, ClassList.DESTROY_ACTION);
	}

	public static void setReturnAction(Controller controller)
	{
		setAction(controller, ClassList.RETURN_ACTION);
	}

	public static void setUninterpretedAction(Controller controller)
	{
		setAction(controller, ClassList.UNINTERPRETED_ACTION);
	}

	/**
	 * Starting script bodies for new create, destroy and return actions, also copied onto their
	 * owning sequence.
	 */
	public static String DEFAULT_CREATE_ACTION_SCRIPT = "new()";
	public static String DEFAULT_DESTROY_ACTION_SCRIPT = "destroy()";
	public static String DEFAULT_RETURN_ACTION_SCRIPT = "return";
}
