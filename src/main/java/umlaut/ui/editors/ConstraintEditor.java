/*
 * Edits a constraint's boolean expression: an editable combo box chooses or takes a typed
 * language, a text area holds the body, and a list editor manages the constrained elements. update
 * loads the language and body into the widgets, adding a language that is missing from the
 * choices. doChanges builds a new BooleanExpression from the widgets.
 */
package umlaut.ui.editors;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Observable;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.ListModel;

import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.datatypes.BooleanExpression;

public class ConstraintEditor extends BasicEditor {
	
	public ConstraintEditor(ConstraintController controller){
		super(controller);
		// update can run before the panels are built because the field initializers have already
		// created languageField and bodyArea.
		update(controller,null);
		Container p=new JPanel();
		p.setLayout(new BoxLayout(p,BoxLayout.Y_AXIS));
		
		Container languagePanel=new JPanel();
		languagePanel.add(new JLabel("Language"));
		// An editable combo box lets the user type a language that is not in the list.
		languageField.setEditable(true);
		languagePanel.add(languageField);
		p.add(languagePanel);
	
		Container bodyPanel=new EditorPanel("Body");
		bodyPanel.setLayout(new BorderLayout());
		bodyPanel.add(bodyArea);
		p.add(bodyPanel);
		
		Container constrainedPanel=new EditorPanel("Constrained model-elements");
		constrainedPanel.setLayout(new BoxLayout(constrainedPanel,BoxLayout.Y_AXIS));
		constrainedPanel.add(new ListEditor(controller.constrainedElement));
		p.add(constrainedPanel);
		
		getInternalPane().add(p);
		pack();
	}
	
	public void update(Observable o, Object arg) {
		ConstraintController controller=(ConstraintController)o;
		if(controller==null)
			return;
			
		ListModel list=languageField.getModel();
		String language=controller.getBody().getLanguage();
		boolean languageIsPresent=false;
		// The search stops at the first match; for example, "python" matches none of the three
		// defaults, so it is added and then selected.
		for(int i=0;i<list.getSize() && !languageIsPresent;i++){
			languageIsPresent=list.getElementAt(i).equals(language);
		}
		// A null language is not added, so setSelectedItem(null) just clears the selection.
		if(!languageIsPresent && language!=null)
			languageField.addItem(language);
		languageField.setSelectedItem(language);
		bodyArea.setText(controller.getBody().getBody());

	}
	public void doChanges(){
		ConstraintController controller=(ConstraintController)this.controller;
		// Here the base editor's changes are applied before the new body is set.
		super.doChanges();
		controller.setBody(new BooleanExpression((String)this.languageField.getSelectedItem(),bodyArea.getText()));
	}
	
	private JComboBox languageField=new JComboBox(new String[]{"eiffel", "java","ocl"});
	private JTextArea bodyArea=new JTextArea(5,40);
}
