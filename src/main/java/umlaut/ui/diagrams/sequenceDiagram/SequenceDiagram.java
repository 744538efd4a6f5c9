/*
 * Diagram view for sequence diagrams: it supplies the right-click menu, decides where new
 * classifier roles and messages appear, and can draw a whole interaction. The constructor installs
 * a sequence-diagram state machine so dragging and resizing follow lifeline rules. drawScenario
 * first adds every classifier role owned by the interaction's collaboration, then walks the
 * message graph from its starting messages, adding each at a placeholder spot and leaving
 * getSuggestedPlacement to pick the real location.
 */
package umlaut.ui.diagrams.sequenceDiagram;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import umlaut.ui.base.deviceObjects.DeviceObject;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramPrint;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.deviceObjects.UmlClassifierRoleWithLifeLine;
import umlaut.ui.umlElements.deviceObjects.UmlMessage;

public class SequenceDiagram extends NewDiagram
{
	private DiagramController diagram;

	public SequenceDiagram(DiagramController theDiagram)
	{
		super(theDiagram);
		diagram = theDiagram;
		setStateMachine(new SequenceDiagramStateMachine(this));
	}

	/**
	 * Builds a fresh menu on each call; the two creation items hand the diagram controller to
	 * their listeners, which use the last popup event's position.
	 */
	public JPopupMenu getPopupMenu()
	{
		AbstractButton item;
		JPopupMenu popupMenu = new JPopupMenu();

		item = popupMenu.add(new JMenuItem("ClassifierRole"));
		item.addActionListener(new NewClassifierRoleWithLifeLine(diagram));

		item = popupMenu.add(new JMenuItem("Message"));
		item.addActionListener(new NewMessage(diagram));

		popupMenu.addSeparator();

		item = popupMenu.add(new JMenuItem("Print"));
		item.addActionListener(new DiagramPrint(this));

		popupMenu.addSeparator();

		item = popupMenu.add(new JMenuItem("Autosize"));
		item.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					autosizeAllComponents();
				}
			});
		item = popupMenu.add(new JMenuItem("Zoom In"));
		item.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Zoom In multiplies the zoom by 1.1 and Zoom Out by 0.91; since 1.1 × 0.91 =
					// 1.001, one of each returns almost exactly to the previous scale.
					setRelativeZoomFactor(1.1);
				}
			});

		item = popupMenu.add(new JMenuItem("Zoom Out"));
		item.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					setRelativeZoomFactor(0.91);
				}
			});

		item = popupMenu.add(new JMenuItem("Reset Zoom"));
		item.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					resetZoom();
				}
			});
		return popupMenu;
	}

	/*
	 * This Method will determine where the next classifier role is placed...
	 */
	private Point getSuggestedClassifierRoleLocation()
	{
		Enumeration theElements;
		DeviceObject theObject;
		// Scans every view element for lifeline roles and keeps the largest x seen.
		int maxX = 0;

		theElements = getController().elements();
		while (theElements.hasMoreElements())
		{
			theObject = ((ViewElementController) theElements.nextElement()).getViewElement();
			if (theObject instanceof UmlClassifierRoleWithLifeLine)
			{
				// remember the rightmost classifier role found so far
				if (theObject.getX() > maxX)
					// the next role is placed right of this element
					maxX = theObject.getX();
			}
		}

		// With no role right of x = 0 the first role goes to (50, 50); otherwise the next goes 150
		// pixels right of the rightmost, e.g. roles at x = 50 and 200 give (350, 50). All roles
		// share y = 50.
		return new Point((maxX == 0) ? 50 : maxX + 150, 50);

	}

	/**
	 * Lifeline roles line up left to right, messages ask their own view element for a location,
	 * and anything else uses the inherited placement.
	 */
	public Point getSuggestedPlacement(ViewElementController newController)
	{
		if (newController.getViewElement() instanceof UmlClassifierRoleWithLifeLine)
		{
			return getSuggestedClassifierRoleLocation();
		}
		else if (newController.getViewElement() instanceof UmlMessage)
		{
			return (((UmlMessage) newController.getViewElement()).getSuggestedLocation());
		}
		else
		{
			return super.getSuggestedPlacement(newController);
		}
	}

	/**
	 * Adds the message, then recurses depth-first into the messages it activates that have no
	 * predecessors, then into each successor; activated messages with predecessors are left to be
	 * reached through successor links.
	 */
	private void drawMessage(MessageController message)
	{
		// set at any location. AutoPlacement will set the correct location
		DiagramUtilities.addElement(diagram, message, 100, 100);

		// follows the activated relations
		Enumeration activatedMessages = message.getActivated().elements();
		while (activatedMessages.hasMoreElements())
		{
			MessageController activatedMessage = (MessageController) activatedMessages.nextElement();
			if (activatedMessage.getPredecessors().size() == 0)
				drawMessage(activatedMessage);
		}

		// follows the successor relations
		Enumeration followingMessages = message.getSuccessors().elements();
		while (followingMessages.hasMoreElements())
			drawMessage((MessageController) followingMessages.nextElement());
	}

	public void drawScenario(InteractionController interaction)
	{
		// first we add the classifier roles
		Enumeration classifierRoles = interaction.getCollaboration().getOwnedElements().elements();
		while (classifierRoles.hasMoreElements())
		{
			Controller element = (Controller) classifierRoles.nextElement();
			// set at any location. AutoPlacement will set the correct location
			if (element instanceof ClassifierRoleController)
				DiagramUtilities.addElement(diagram, element, 100, 100);
		}

		// now we try to add the messages
		Enumeration messages = interaction.getMessages().elements();
		while (messages.hasMoreElements())
		{
			MessageController message = (MessageController) messages.nextElement();
			// Starting points are messages with neither a predecessor nor an activator; the rest
			// are reached through drawMessage's recursion.
			if ((message.getPredecessors().size() == 0) && (message.getActivator() == null))
				drawMessage(message);
		}
	}
}
