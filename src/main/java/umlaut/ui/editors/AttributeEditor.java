/*
 * Adds the attribute-specific fields to the basic editor: owner scope, visibility, multiplicity,
 * changeability, target scope, initial value and type. The constructor builds them in a grid and
 * calls update to show the attribute's current values. doChanges writes them all back to the
 * AttributeController before BasicEditor.doChanges commits the name and notifies observers.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.datatypes.ChangeableKind;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.datatypes.VisibilityKind;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;

/** 
 *	Dialog for editing Attributes
 *
 */

public class AttributeEditor extends BasicEditor
{
	public AttributeEditor(AttributeController ac)
	{
		super(ac);
		Container mp = new JPanel(); 
		// Seven rows of two cells fit the seven label and widget pairs added below, filled in row
		// order.
		mp.setLayout(new GridLayout(7, 2, 5, 5)); 
		mp.add(new JLabel("ownerScope")); 
		mp.add(ownerScope = new EnumerationKindComboBox(ac, AttributeList.OWNER_SCOPE));
		mp.add(new JLabel("visibility")); 
		mp.add(visibility = new EnumerationKindComboBox(ac, AttributeList.VISIBILITY)); 
		mp.add(new JLabel("multiplicity")); 
		mp.add(multiplicity = new MultiplicityComboBox(ac.getMultiplicity()));
		mp.add(new JLabel("changeability")); 
		mp.add(changeability = new EnumerationKindComboBox(ac, AttributeList.CHANGEABILITY)); 
		mp.add(new JLabel("targetscope")); 
		mp.add(targetScope = new EnumerationKindComboBox(ac, AttributeList.TARGET_SCOPE)); 
		mp.add(new JLabel("initial value")); 
		// The attribute must already have an initial value expression, since its body is read
		// directly.
		mp.add(initialValue = new JTextField(ac.getInitialValue().getBody())); 
		mp.add(new JLabel("type"));
		mp.add(type = new ElementSelectorByTypeComboBox(ClassList.CLASSIFIER));
		getInternalPane().add(mp);
		update(ac, null);
		pack();
	}
	
	public void doChanges()
	{
		AttributeController ac = (AttributeController)controller;
		ac.setOwnerScope((ScopeKind)ownerScope.getSelectedItem());
		ac.setVisibility((VisibilityKind)visibility.getSelectedItem());
		ac.setMultiplicity((Multiplicity)multiplicity.getSelectedItem());
		ac.setChangeability((ChangeableKind)changeability.getSelectedItem());
		ac.setTargetScope((ScopeKind)targetScope.getSelectedItem());
		// The text field's contents become the body of a new Expression on every apply, even when
		// the text is unchanged.
		ac.setInitialValue(new Expression("", initialValue.getText()));
		ac.setType((ClassifierController)type.getSelectedItem());
		// Runs after the attribute setters, so observers are notified once every field has been
		// written.
		super.doChanges();
	}

	public void update(Controller changed, Object o)
	{
		// The cast requires changed to be an AttributeController; the second argument is ignored.
		AttributeController ac = (AttributeController)changed;
		ownerScope.setSelectedItem(ac.getOwnerScope());
		visibility.setSelectedItem(ac.getVisibility());
		multiplicity.setSelectedItem(ac.getMultiplicity());
		changeability.setSelectedItem(ac.getChangeability());
		targetScope.setSelectedItem(ac.getTargetScope());
		initialValue.setText(ac.getInitialValue().getBody());
		type.setSelectedItem(ac.getType());
	}

	private	EnumerationKindComboBox ownerScope;
	private EnumerationKindComboBox visibility;
	private MultiplicityComboBox	multiplicity;
	private EnumerationKindComboBox changeability;
	private EnumerationKindComboBox targetScope;
	private JTextField	initialValue;
	private ElementSelectorByTypeComboBox	type;

}
