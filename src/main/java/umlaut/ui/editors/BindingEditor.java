/*
 * Extends the dependency editor with a titled list editor for the binding's arguments.
 */
package umlaut.ui.editors;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

import umlaut.ui.controllers.BindingController;

public class BindingEditor extends DependencyEditor {

	public BindingEditor(BindingController controller){
		super(controller);
		JComponent c=new ListEditor(controller.argument);
		c.setBorder(EditorPanel.titledBorder("Arguments"));
		// Replacing the internal pane's layout makes the supplier and client panel and the
		// argument list stack vertically.
		super.getInternalPane().setLayout(new BoxLayout(super.getInternalPane(),BoxLayout.Y_AXIS));
		super.getInternalPane().add(c);
		pack();
	}
}
