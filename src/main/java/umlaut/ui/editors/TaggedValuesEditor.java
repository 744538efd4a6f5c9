package umlaut.ui.editors;

import javax.swing.JDialog;

import umlaut.ui.controllers.Controller;

/**
 * Used to display and modify all TaggedValue objects contained in a ModelNode.
 */

public class TaggedValuesEditor extends JDialog {

	////////////////////////// Data Members ////////////////////////////

	/**
	 * The list of tagged values of the model nodes.
	 */
	private ListEditor list;

	//////////////////////// Constructors /////////////////////////

	/**
	 * Constructs a TaggedValues editor for a given ModelNodeController object.
	 * This constructor doesn't do anything else than initializing the
	 * fields of the Editor and displaying the informations.
	 *
	 * @param c a ModelNodeController object.
	 */

	public TaggedValuesEditor(Controller c) {
		// Set the title of the editor dialog
		setTitle ("Tagged Values Editor");
		
		// Create a ListEditor control to handle the tagged values list
		this.list = new ListEditor(c.taggedValue);

		// Add the ListEditor control to the dialog
		this.getContentPane().add(list);

		// Sizes the dialog to the ListEditor holding the controller's tagged values; the dialog is
		// not shown here, so the caller must make it visible.
		pack();
	}

} // TaggedValuesEditor
