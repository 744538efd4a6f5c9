/*
 * Lays out the common editor dialog: the name editor on top, an internal pane for subclass fields
 * in the centre, and OK, Apply and Cancel buttons below. OK applies and closes, Apply applies and
 * keeps the dialog open, and Cancel closes without applying. Subclasses override doChanges, write
 * their own fields and then call this version to commit the name and notify observers.
 */
package umlaut.ui.editors;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import umlaut.ui.controllers.Controller;
import umlaut.ui.editors.util.OkCancelDialog;

/** 
 * Superclass for editors.
 *
 */

public class BasicEditor
extends Editor
{

	public BasicEditor(Controller controller)
	{
		super(controller);
		Container pane = getContentPane();
		pane.setLayout(new BorderLayout());
		pane.add(nameEditor = new NameEditor(controller), BorderLayout.NORTH);
		// internalPane is set by its field initialiser, which runs after super(controller)
		// returns, so it exists here.
		internalPane.setLayout(new BoxLayout(internalPane, BoxLayout.Y_AXIS));
		pane.add(internalPane, BorderLayout.CENTER);
		OkCancelDialog buttonPanel = new OkCancelDialog();
		pane.add(buttonPanel, BorderLayout.SOUTH);
		buttonPanel.ok.addActionListener(new ActionListener()
		{
			 public void actionPerformed(ActionEvent e)
			 { notifyChanges();
			 }
			});
		buttonPanel.apply.addActionListener(new ActionListener()
		{
			 public void actionPerformed(ActionEvent e)
			 { doChanges();
			 }
			});
		buttonPanel.cancel.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{ abortChanges();
				}
		});
		// This BorderLayout replaces the BoxLayout set above, so a subclass panel added without a
		// constraint goes to the centre.
		internalPane.setLayout(new BorderLayout());
	}

	private void notifyChanges()
	{ 
	  	doChanges();
		dispose();
	}

	public void doChanges()
	{
		nameEditor.doChanges();
		// Applying also stops this editor listening to the controller, so a dialog left open after
		// Apply receives no further model-node events.
		controller.removeModelNodeListener(this);
		controller.notifyObservers();
	}

	public void abortChanges()
	{
		controller.removeModelNodeListener(this);
		dispose();
	}

	protected Container getInternalPane()
	{
		return internalPane;
	}

	private  JPanel internalPane = new JPanel();
	NameEditor	nameEditor;
}
