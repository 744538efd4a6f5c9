package umlaut.ui.editors;

import javax.swing.JTextField;

import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.modelNodes.ModelNodeEvent;
import umlaut.ui.modelNodes.ModelNodeListener;

/**
 * Editor control for an modelNodes Controller attribute; <br>
 * Supports only simple string attributes.
 *
 * @see Controller
 * @see AttributeController
 */

public class StringAttributeEditor extends JTextField {
	
	////////////////////////// Data Members ////////////////////////////
	
	/** Controls the model nodes which will be editor. */
	private Controller node;

	/** The attribute of the model nodes which will be editor. */
	private AttributeController attribute;

	//////////////////////// Constructors /////////////////////////////

	/** 
	 * Constructs a StringAttributeEditor for a specific model node.
	 *
	 * @param c			The controller of the model nodes.
	 * @param a			The attribute of the model nodes which will be displayed in the field.
	 *
	 * @see AttributeController
	 * @see Controller
	 */

	public StringAttributeEditor(Controller c, AttributeController a) {
		// The field first holds the attribute's name from AttributeList.names; the setText below
		// replaces it with the attribute's value.
		super((String) (AttributeList.names.get(a)));

		// Store controller and attribute controller of the attribute for later use
		node = c;
		// node and attribute are set before the listener is registered, because its callback reads
		// attribute.
		attribute = a;
		
		// Add a listener to the controlled model nodes
		node.addModelNodeListener(new StringAttributeEditorListener());
		
		// Display the actual value of the attribute
		setText(c.get((String) AttributeList.names.get(a)));
	}

	///////////////////////// Methods /////////////////////////

	/**
	 * Gets the new data from the text field.<br>
	 */
	
	public void doChanges() {
		// Update the value of the controlled attribute
		node.set(attribute, this.getText());
	}
	
	/**
	 * Listener class to handle changes of the controlled
	 * model nodes attributes.
	 *
	 * @see Controller
	 */
	
	private class StringAttributeEditorListener implements ModelNodeListener {
		
	  /** This method will be called on miscellaneous attribute changes. */ 
		public void attributesChanged (ModelNodeEvent e) {
			
			// which modelNode has changed ?
			Controller caller = (Controller) e.getSource();

			// any attribute changes ?
			for (int i=0; i<e.getAttributes().length; i++) {

				// which attribute has changed ?
				if (e.getAttributes()[i] == attribute) {
					// Reads the new value from the event source, matching the attribute by
					// reference; this overwrites any unsaved typing in the field.
					setText(caller.get((String) AttributeList.names.get(attribute)));
				}
				
			} // for loop
			
		} // AttributesChanged 
		
	} // StringAttributeEditorListener

} // StringAttributeEditor
