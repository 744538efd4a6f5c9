/*
 * A dialog holding a single list editor over the controller's constraint collection.
 */
package umlaut.ui.editors;

import javax.swing.JDialog;

import umlaut.ui.controllers.Controller;

public class ConstraintsListEditor extends JDialog {
	public ConstraintsListEditor(Controller controller){
		setTitle("Constraints Editor");
		list=new ListEditor(controller.constraint);
		getContentPane().add(list);
		pack();
	}
	private ListEditor list;
}
