/*
 * Shows a dependency's supplier and client collections as two titled list editors, side by side,
 * inside the internal pane.
 */
package umlaut.ui.editors;

import java.awt.Container;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import umlaut.ui.controllers.DependencyController;

public class DependencyEditor extends BasicEditor {
	
	public DependencyEditor(DependencyController controller){
	
		super(controller);

		Container panel=new JPanel();
		panel.setLayout(new BoxLayout(panel,BoxLayout.X_AXIS));

		supplierList=new ListEditor(controller.supplier);
		supplierList.setBorder(EditorPanel.titledBorder("Supplier"));
		clientList=new ListEditor(controller.client);
		clientList.setBorder(EditorPanel.titledBorder("Client"));
		
		panel.add(supplierList);
		panel.add(clientList);
		// Subclasses such as BindingEditor add more components to this same internal pane after
		// this constructor returns.
		super.getInternalPane().add(panel);
		pack();
	}
	
	
	private ListEditor supplierList;
	private ListEditor clientList;
	
}
