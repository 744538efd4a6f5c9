/*
 * Edits a message's sender, receiver, activator and action, along with its predecessor and
 * successor lists. Sender and receiver choices are the classifier roles owned by the collaboration
 * of the message's interaction. Activator choices are the other messages in that interaction that
 * the current sender receives. doChanges recomputes both lists and reads the combo boxes by index,
 * so the owned elements and messages must keep the order they had when the editor was built.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.treeModel.BrowserTreeCellRenderer;

public class MessageEditor extends BasicEditor
{
	private JPanel panel;
	private JComboBox senderRoles, receiverRoles, activators;
	private JPanel partialOrders, predecessors, successors;
	private ActionSequencePanel actionField;
	
	public MessageEditor(MessageController model)
	{
		super(model);
		
		getInternalPane().add(messagePanel());
		pack();
	}

	private JPanel messagePanel()
	{
		// Rows are stacked top to bottom in add order: activator, then the sender/receiver grid,
		// then the predecessor/successor grid, then the action.
		panel = new EditorPanel("Specification");
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		Vector roles = getAllRoles();
		BrowserTreeCellRenderer cellRenderer = new BrowserTreeCellRenderer();
		
		Box senderPanel = Box.createHorizontalBox();
		JLabel label = new JLabel("Sender");
		label.setHorizontalTextPosition(SwingConstants.RIGHT);
		ClassifierRoleController senderRole =
			((MessageController)controller).getSender();
		senderRoles = new JComboBox(roles);
		// Selecting a null sender leaves nothing selected (index -1), which doChanges turns back
		// into null.
		senderRoles.setSelectedItem(senderRole);
		senderRoles.setRenderer(cellRenderer);
		senderPanel.add(label);
		senderPanel.add(senderRoles);

		Box receiverPanel = Box.createHorizontalBox();		
		label = new JLabel("Receiver");
		label.setHorizontalTextPosition(SwingConstants.RIGHT);			
		ClassifierRoleController receiverRole =
			((MessageController)controller).getReceiver();
		receiverRoles = new JComboBox(roles);
		receiverRoles.setSelectedItem(receiverRole);	
		receiverRoles.setRenderer(cellRenderer);
		receiverPanel.add(label);
		receiverPanel.add(receiverRoles);
		
		// Activator candidates depend on the sender at build time; changing the sender box does
		// not refresh this list.
		Vector activatorMessages = getAllPossibleActivators();
		Box activatorPanel = Box.createHorizontalBox();		
		label = new JLabel("Activator");
		label.setHorizontalTextPosition(SwingConstants.RIGHT);
		MessageController activator =
			((MessageController)controller).getActivator();
		activators = new JComboBox(activatorMessages);
		activators.setSelectedItem(activator);
		activators.setRenderer(cellRenderer);
		JButton removebutton;
		activatorPanel.add(label);
		activatorPanel.add(activators);
		activatorPanel.add((removebutton = new JButton("del")));
		// The del button clears the selection, so getSelectedIndex becomes -1 and doChanges sets
		// the activator to null.
		removebutton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev)
				{
					activators.setSelectedItem(null);
				}
			}
		);
		panel.add(activatorPanel);

		predecessors = new EditorPanel("List of predecessor messages");
		predecessors.setLayout(new BoxLayout(predecessors, BoxLayout.Y_AXIS));
		// These lists commit through ListEditor's Repository calls, not through this editor's
		// doChanges.
		predecessors.add(new ListEditor(((MessageController)controller).predecessor));
		successors = new EditorPanel("List of successor messages");
		successors.setLayout(new BoxLayout(successors, BoxLayout.Y_AXIS));
		successors.add(new ListEditor(((MessageController)controller).successor));
		
		Container senderReceiverPanel = new JPanel();
		senderReceiverPanel.setLayout(new GridLayout(1, 2));
		senderReceiverPanel.add(senderPanel);
		senderReceiverPanel.add(receiverPanel);
		panel.add(senderReceiverPanel);
		partialOrders = new JPanel();
		partialOrders.setLayout(new GridLayout(1, 2));
		partialOrders.add(predecessors);
		partialOrders.add(successors);
		panel.add(partialOrders);
				
		Container horizontalPanel = Box.createHorizontalBox();		
		actionField = new ActionSequencePanel(controller);
		label = new JLabel("Action");
		label.setHorizontalTextPosition(SwingConstants.RIGHT);
		label.setLabelFor(actionField);
		horizontalPanel.add(label);
		horizontalPanel.add(actionField);
		panel.add(horizontalPanel);

		return panel;
	}
	
	/**
	 * Supplies the collaboration whose owned elements become the role choices.
	 */
	protected CollaborationController getContext()
	{
		MessageController model = (MessageController)controller;
		// calculate context (used for roles and messages)
		return model.getInteraction().getCollaboration();
	}
	/**
	 * The role and activator boxes are not rebuilt here, so they keep the choices computed when
	 * the editor was built.
	 */
	public void update(Observable o, Object arg)
	{
		// only the action field is refreshed
		actionField.update();
	}
		
	public void doChanges()
	{
		MessageController model = (MessageController)controller;
		Vector roles = getAllRoles();
		// This list is computed before setSender runs below, so it still uses the original sender
		// and matches the list the activator box was built from.
		Vector activatorMessages = getAllPossibleActivators();
				
		ClassifierRoleController originalSender = model.getSender();
		ClassifierRoleController originalReceiver = model.getReceiver();
		MessageController originalActivator = model.getActivator();
		ClassifierRoleController currentSender = null, currentReceiver = null;
		MessageController currentActivator = null;
		
		// modify sender
		if (senderRoles.getSelectedIndex() >= 0)
			currentSender = 
				(ClassifierRoleController)roles.elementAt(senderRoles.getSelectedIndex());
		if (receiverRoles.getSelectedIndex() >= 0)
			currentReceiver = 
				(ClassifierRoleController)roles.elementAt(receiverRoles.getSelectedIndex());
		// Setters run only when the selection changed, compared by identity.
		if (currentSender != originalSender)
			model.setSender(currentSender);
		// modify receiver
		if (currentReceiver != originalReceiver)
			model.setReceiver(currentReceiver);
		// modify activator
		if (activators.getSelectedIndex() >= 0)
			currentActivator =
				(MessageController)activatorMessages.elementAt(activators.getSelectedIndex());
		if (currentActivator != originalActivator)
			model.setActivator(currentActivator);
		// modify action
		actionField.update();
		// The base editor applies its changes after the message-specific ones.
		super.doChanges();
	}

	protected Vector getAllRoles()
	{
		Vector roles = new Vector();
		MessageController model = (MessageController)controller;
		// calculate context (used for roles and messages)
		CollaborationController collaboration = getContext();
		// collect roles
		Enumeration e = collaboration.getOwnedElements().elements();
		Controller element;
		while (e.hasMoreElements())
		{
			element = (Controller)e.nextElement();
			// Only classifier roles are kept, in their original order; other owned elements are
			// skipped.
			if (element instanceof ClassifierRoleController)
				roles.add(element);
		}
		return roles;
	}
	
	protected Vector getAllPossibleActivators()
	{
		Vector candidates = new Vector();
		MessageController model = (MessageController)controller;

		// activator message
		Enumeration e = 
			model.getInteraction().getMessages().elements();
		MessageController message;
		while (e.hasMoreElements())
		{
			message = (MessageController)e.nextElement();
			// A message is a candidate when this message's sender receives it and it is not this
			// message itself.
			if (message.getReceiver() == model.getSender() &&
				message != model)
				candidates.add(message);
		}
		return candidates;
	}
}
