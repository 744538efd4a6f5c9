/*
 * Panel of common element properties. It holds a read-only namespace name, a visibility box bound
 * to the element's ownership, a name field and a stereotype box. It also has buttons that open
 * constraint, template parameter and tagged value editors for the same model. doChanges writes
 * back only the name, stereotype and visibility; the button editors are separate windows.
 */
package umlaut.ui.editors;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.datatypes.VisibilityKind;
import umlaut.ui.interpreter.AttributeList;

public class NameEditor extends EditorPanel 
{
	private StringAttributeEditor nameField;
	private JTextField namespaceField;
	private StereotypeComboBox stereotypeField;
	private EnumerationKindComboBox visibility;
	private Controller model;


    public NameEditor(final Controller newModel) {
        super("Name");
        model = newModel;
        // Components fill the 2 by 6 grid row by row in add order. The first row takes the
        // visibility label and box, the name label and field, and the Constraints and Parameters
        // buttons. The namespace label built above is added later, so namespace, stereotype and
        // Tagged values land on the second row, leaving one cell empty.
        setLayout(new GridLayout(2, 6, 5, 5));
        // namespace
        if (newModel.getNamespace() != null) {
            namespaceField =
                new JTextField(newModel.getNamespace().getName());
        }
        else {
            // Shown when the element has no namespace.
            namespaceField = new JTextField("----");
        }
        JLabel label = new JLabel("Namespace");
        namespaceField.setEditable(false);
        label.setLabelFor(namespaceField);
        label.setHorizontalTextPosition(SwingConstants.RIGHT);
        // visibility
        add(new JLabel("Visibility"));
        visibility =
            new EnumerationKindComboBox(
                newModel.getElementOwnership(),
                AttributeList.VISIBILITY);
        add(visibility);
        // name
        JLabel label2 = new JLabel("Name");
        nameField =
            new StringAttributeEditor(newModel, AttributeList.NAME);
        label2.setLabelFor(nameField);
        label2.setHorizontalTextPosition(SwingConstants.RIGHT);
        add(label2);
        add(nameField);
        // constraints and parameters
        JButton button = new JButton("Constraints");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                new ConstraintsListEditor(newModel).setVisible(true);
            }
        });
        add(button);
        JButton button2 = new JButton("Parameters");
        button2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                new TemplateParametersListEditor(newModel).setVisible(
                    true);
            }
        });
        add(button2);
        // stereotypes
        JLabel label3 = new JLabel("Stereotype");
        stereotypeField = new StereotypeComboBox(newModel);
        // With no stereotype, the box is left as it was built.
        if (newModel.getStereotype() != null)
            stereotypeField.setSelectedItem(newModel.getStereotype());
        label3.setLabelFor(stereotypeField);
        label3.setHorizontalTextPosition(SwingConstants.RIGHT);
        add(label);
        add(namespaceField);
        add(label3);
        add(stereotypeField);
        // tagged values
        JButton tagButton = new JButton("Tagged values");
        tagButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                new TaggedValuesEditor(newModel).setVisible(true);
            }
        });
        add(tagButton);
    }

	/**
	 * Writes back the name, the stereotype and the visibility of the element's ownership.
	 */
	public void doChanges()
	{
		nameField.doChanges();
		model.setStereotype(getStereotype());
		// Assumes the model has an element ownership; the constructor already read it to build the
		// visibility box.
		model.getElementOwnership().setVisibility(getOwnershipVisibility());
	}

	public VisibilityKind getOwnershipVisibility()
	{
		return (VisibilityKind)visibility.getSelectedItem();
	}
	
	/**
	 * Overrides Component.getName, so any caller asking this panel for its component name gets the
	 * typed element name.
	 */
	public String getName()
	{
		return nameField.getText();
	}
	
	public String getNamespace()
	{
		return namespaceField.getText();
	}
	
	public StereotypeController getStereotype()
	{
		return (StereotypeController)stereotypeField.getSelectedItem();
	}
}
