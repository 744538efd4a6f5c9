/*
 * Offers nine fixed transformation names in a scrolling list inside an OK/Cancel dialog. OK goes
 * through notifyChanges to doChanges, which logs the chosen name with the node's external id
 * through Console.info. Cancel only closes. Both paths remove this chooser from the controller's
 * model node listeners and then dispose it.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JList;
import javax.swing.JScrollPane;

import umlaut.ui.console.Console;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.editors.util.OkCancelDialog;

/**
 * Used to choose a transformation.
 */

public class TransformationChooser extends Editor {
	
	private JList list;
	
	/**
	 * Constructs a transformation chooser for a given NamespaceController object.
	 *
	 * @param ns a NamespaceController object.
	 */
	
	public TransformationChooser(NamespaceController ns) {
		super(ns);
		Container sp = getContentPane();
		OkCancelDialog dp = new OkCancelDialog();
		String strs[] = {
				"Bootstrap",
				"Simulation",
				"TestGeneration",
				"CORBAImpl",
				"COMImpl",
				"DCEImpl",
				"TAOImpl",
				"ORBitImpl",
				"Validator"
		};
		// If nothing is selected, getSelectedValue returns null, and the logged text reads
		// "Selected null".
		list = new JList(strs);
		
		dp.add(new JScrollPane(list));
		sp.add(dp);
		
		dp.ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				notifyChanges();
			}
		});
		
		dp.cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				abortChanges();
			}
		});
		
		pack();
	}
	
	public void abortChanges() {
		// Removing the listener before dispose stops the closed chooser from getting further node
		// events.
		controller.removeModelNodeListener(this);
		dispose();
	}
	
	private void notifyChanges() {
		doChanges();
	}
	
	/**
	 * Reports the selected transformation and closes the chooser.
	 */
	
	public void doChanges() {
		controller.removeModelNodeListener(this);
		
		// For example, choosing "Simulation" logs "Selected Simulation for transforming from node
		// " followed by the external id.
		Console.info("Selected "+list.getSelectedValue()+
						" for transforming from node "+controller.getExternalId());
		dispose();
	}

}
