/*
 * Extends the behavioral feature editor for a method with a specification list and a procedure
 * panel. The specification list shows only the operations among the owner's features. Each
 * selection change writes to the Repository at once: a selected operation is added as the
 * specification, and clearing the selection removes the current specification if there is one.
 * update loads the procedure text and language, and doChanges writes them back as a new
 * ProcedureExpression.
 */
package umlaut.ui.editors;

import java.awt.BorderLayout;
import java.util.Observable;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.FilteredAssociation;
import umlaut.ui.associations.ItemSelector;
import umlaut.ui.controllers.MethodController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.datatypes.ProcedureExpression;
import umlaut.ui.repository.Repository;

public class MethodEditor extends BehavioralFeatureEditor
{
	public MethodEditor(MethodController model)
	{
		super(model);
		getInternalPane().add(behavioralFeaturePanel());
		// The box is editable, so a language outside the three preset names can be typed and is
		// returned by getSelectedItem.
		languageBox.setEditable(true);
		// Fills the procedure fields from the method's body. update casts its Observable to
		// MethodController, so the argument must be the method.
		update(this.controller, null);
	}

	protected JPanel behavioralFeaturePanel()
	{
		JPanel panel = super.behavioralFeaturePanel();
		panel.add(specificationPanel());
		panel.add(procedurePanel());
		return panel;
	}

	private JPanel procedurePanel()
	{
		EditorPanel panel = new EditorPanel("Procedure");
		panel.setLayout(new BorderLayout());
		JScrollPane scrollPane = new JScrollPane(procedureBox);
		panel.add(languageBox, BorderLayout.NORTH);
		panel.add(scrollPane, BorderLayout.CENTER);
		return panel;
	}

	private JPanel specificationPanel()
	{
		EditorPanel panel = new EditorPanel("Specification");
		panel.setLayout(new BorderLayout());
		final MethodController method = (MethodController)controller;

		AssociationToMany allOperations = method.getOwner().feature;
		FilteredAssociation associationView = 
			new FilteredAssociation(allOperations, 
			new ItemSelector()
			{
				public boolean isSelected(Object item)
				{
					return (item instanceof OperationController);
				}
			}
		);
		JList list = new AssociationList(associationView);
		list.addListSelectionListener(new ListSelectionListener() {
		  	public void valueChanged(ListSelectionEvent e) 
			{
			  	System.out.println("valueChanged !");
				JList list = (JList)e.getSource();
				OperationController selectedSpecification =
					(OperationController)list.getSelectedValue();
				// modify specifications
				if (selectedSpecification != null)
					Repository.addAssociation(
						method.specification, 
						method, 
						selectedSpecification);
				else if (!method.specification.isEmpty())
					Repository.removeAssociation(
						method.specification,
						method,
						method.getSpecification());
			}
		});
	
		panel.add(list);
		return panel;
	}

	/**
	 * Field initializers run right after the superclass constructor returns, so both widgets exist
	 * when procedurePanel is called.
	 */
	private JTextArea procedureBox = new JTextArea(20, 10);
	private JComboBox languageBox =
		new JComboBox(new String[] { "Asl", "Eiffel", "Java" });
		
	public void update(Observable o, Object arg)
	{
		super.update(o, arg);
		MethodController method = (MethodController)o;
		// update procedure and language
		procedureBox.setText(method.getBody().getBody());
		languageBox.setSelectedItem(method.getBody().getLanguage());
	}

	public void doChanges()
	{
		// update procedure and language
		((MethodController)controller).setBody(new ProcedureExpression((String)languageBox.getSelectedItem(),
														  			   procedureBox.getText()));
		// The body is set before the base editor applies its own changes.
		super.doChanges();
	}
}
