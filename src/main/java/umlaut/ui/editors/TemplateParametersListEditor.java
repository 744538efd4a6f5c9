package umlaut.ui.editors;

import javax.swing.JDialog;

import umlaut.ui.controllers.Controller;

/**
 * Used to display and modify all template parameters contained in a ModelNode.
 */

public class TemplateParametersListEditor extends JDialog {

	////////////////////////// Data Members ////////////////////////////

	/**
	 * The list of template parameter of the model nodes.
	 */
	private ListEditor list;

	//////////////////////// Constructors /////////////////////////

	/**
	 * Constructs a Template Parameters editor for a given
	 * Controller object. This constructor doesn't do
	 * anything else than initializing the fields of the Editor and
	 * displaying the informations.
	 *
	 * @param c a Controller object.
	 */

	public TemplateParametersListEditor(Controller c) {
		// Set the title of the editor dialog
		setTitle ("Template Parameters Editor");
		
		// Create a ListEditor control to handle the template parameters list
		this.list = new ListEditor(c.templateParameter);

		// Add the ListEditor control to the dialog
		this.getContentPane().add(list);

		// Sizes the dialog to the ListEditor holding the controller's template parameters; the
		// dialog is not shown here, so the caller must make it visible.
		pack();
	}

} // TemplateParametersListEditor
