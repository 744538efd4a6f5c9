package umlaut.ui.editors;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Observable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.StateController;
import umlaut.ui.treeModel.NodeParser;

/**
 * Used to display and modify data of an <b>State
 * Controller</b> object.
 */

public class StateEditor extends BasicEditor {
	
	/**
	 * A single parser shared by every StateEditor instance.
	 */
	private static NodeParser parser = new NodeParser();
	
	/**
	* A text field object.
	*/
	private JTextField entryField;

	/**
	* A text field object.
	*/
	private JTextField exitField;

	/**
	* Constructs a state editor for a given StateController object.
	* This constructor doesn't do anything else than initializing the
	* fields of the Editor and displaying the informations.
	*
	* @param c a StateConroller object.
	*/
	
	public StateEditor(StateController c) {
		super(c);
		JPanel statePanel = statePanel();
		// BorderLayout lets the actions panel fill the whole pane.
		getInternalPane().setLayout(new BorderLayout());
		getInternalPane().add(statePanel);
		update(c, null);
		pack();
	}
	
	//////////////// Value pages ////////////////

	/**
	 * Builds the actions panel with the entry and exit fields.
	 *
	 * @return a JPanel object with the layout and fields set.
	 */

	private JPanel statePanel() {
		EditorPanel p = new EditorPanel("Actions");

		entryField = new JTextField(20);
		JLabel entryLabel = new JLabel("Entry");
		entryLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
		// Associates each label with its field for keyboard and accessibility use.
		entryLabel.setLabelFor(entryField);

		exitField = new JTextField(20);
		JLabel exitLabel = new JLabel("Exit");
		exitLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
		exitLabel.setLabelFor(exitField);

		// Two rows of label then field, filled in the order they are added.
		p.setLayout(new GridLayout(2,2));
		p.add(entryLabel); p.add(entryField);
		p.add(exitLabel); p.add(exitField);
		return p;
	}


	///////////// Data values  and Event listeners /////////////////////
	
	/**
	 * Sets the state of the fields to the actual state of the model.
	 *
	 * @param subject the change subject.
	 * @param object object that is directly relates to the event.
	 */
	public void update(Observable subject, Object object) {
		// Both fields are overwritten from the model, so any unsaved typing is lost.
		StateController sc = (StateController) subject;
		entryField.setText(NodeRenderer.toString(sc.getEntry()));
		exitField.setText(NodeRenderer.toString(sc.getExit()));
	}

	/**
	 * Gets the new data from the text fields.<br>
	 * Customerside will call the changes in the superclass.
	 */
	public void doChanges () {
		StateController sc = (StateController) controller;
		ActionSequenceController entry = parser.parseActionSequence(entryField.getText());
		ActionSequenceController exit = parser.parseActionSequence(exitField.getText());
		// Both texts are parsed before either is set, so if the second parse throws, the entry
		// action is left unchanged too.
		sc.setEntry(entry);
		sc.setExit(exit);

		// The superclass changes are applied after entry and exit are written.
		super.doChanges();
	}
}
