/*
 * Builds a two-column dialog for one association, with a "From" panel and a "To" panel that each
 * edit an end's classifier, role name, aggregation, multiplicity, navigability and ordering. The
 * constructor creates the widgets, lays them out, then calls update to copy the current end values
 * into them. doChanges runs the other way, writing every widget back to its end before
 * BasicEditor.doChanges commits the name and notifies observers. Both directions fetch the ends
 * fresh from the AssociationController on each call and skip an end that is null.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.awt.GridLayout;
import java.util.Observable;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.datatypes.AggregationKind;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.datatypes.OrderingKind;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;

/** 
 * Dialog for editing Associations between Classes
 *
 */

public class AssociationEditor extends BasicEditor
{	
  public AssociationEditor(AssociationController ac)
  { super(ac);
    // The ordering and classifier boxes are created here, before fromPanel and toPanel run,
    // because those methods add them to the panels. The aggregation, multiplicity and navigability
    // widgets are created inside the panel methods instead.
    fromOrderField =	new EnumerationKindComboBox(ac.getFromAssociationEnd(), AttributeList.ORDERING);
    toOrderField	 = new EnumerationKindComboBox(ac.getToAssociationEnd(), AttributeList.ORDERING);
    Container mp = new JPanel();
    mp.setLayout(new BoxLayout(mp, BoxLayout.X_AXIS));
    fromClassField = new ElementSelectorByTypeComboBox(ClassList.CLASSIFIER);
    toClassField	 = new ElementSelectorByTypeComboBox(ClassList.CLASSIFIER);
    // fromPanel adds fromRolenameField, which is set by its field initialiser; that runs after
    // super(ac) returns, so the field is non-null here.
    mp.add(fromPanel());
    mp.add(toPanel());
    getInternalPane().add(mp);
    // update runs only once every widget exists, so none of its setters hits a null field.
    update(ac, null);
    pack();
  }

  private JPanel fromPanel()
  { 
    EditorPanel p = new EditorPanel("From");
    // Six rows of two cells hold exactly the twelve components added below: five label and field
    // pairs, plus the navigable checkbox with glue filling its second cell.
    p.setLayout(new GridLayout(6, 2, 5, 5));
    JLabel from = new JLabel("from");
    from.setLabelFor(fromClassField);
    from.setHorizontalTextPosition(JLabel.RIGHT);
    p.add(from);
    p.add(fromClassField);
    JLabel name = new JLabel("rolename");
    name.setLabelFor(fromRolenameField);
    name.setHorizontalTextPosition(JLabel.RIGHT);
    p.add(name);
    p.add(fromRolenameField);
    fromTypeField	= new EnumerationKindComboBox(((AssociationController)controller).getFromAssociationEnd(), AttributeList.AGGREGATION);
    JLabel agg = new JLabel("aggregation");
    agg.setLabelFor(fromTypeField);
    agg.setHorizontalTextPosition(JLabel.RIGHT);
    p.add(agg);
    p.add(fromTypeField);
    fromMultiplicityField = new MultiplicityComboBox();
    JLabel mult = new JLabel("multiplicity");
    mult.setLabelFor(fromMultiplicityField);
    mult.setHorizontalTextPosition(JLabel.RIGHT);
    p.add(mult);
    p.add(fromMultiplicityField);
    fromNavigabilityField		= new JCheckBox("navigable");
    p.add(fromNavigabilityField);
    p.add(Box.createHorizontalGlue());
    JLabel ordering = new JLabel("ordering");
    ordering.setLabelFor(fromOrderField);
    ordering.setHorizontalTextPosition(JLabel.RIGHT);
    p.add(ordering);
    p.add(fromOrderField);
    return p;
  }

  private JPanel toPanel()
  { EditorPanel p = new EditorPanel("To");
    // Same twelve-cell layout as fromPanel, but every widget is bound to the to end.
    p.setLayout(new GridLayout(6, 2, 5, 5));
    JLabel to = new JLabel("to");
    to.setLabelFor(toClassField);
    to.setHorizontalTextPosition(JLabel.RIGHT);
    p.add(to);
    p.add(toClassField);
    JLabel name = new JLabel("rolename");
    name.setLabelFor(toRolenameField);
    name.setHorizontalTextPosition(JLabel.RIGHT);
    p.add(name);
    p.add(toRolenameField);
    toTypeField = new EnumerationKindComboBox(((AssociationController)controller).getToAssociationEnd(), AttributeList.AGGREGATION);
    JLabel agg = new JLabel("aggregation");
    agg.setLabelFor(toTypeField);
    agg.setHorizontalTextPosition(JLabel.RIGHT);
    p.add(agg);
    p.add(toTypeField);
    toMultiplicityField = new MultiplicityComboBox();
    JLabel mult = new JLabel("multiplicity");
    mult.setLabelFor(toMultiplicityField);
    mult.setHorizontalTextPosition(JLabel.RIGHT);
    p.add(mult);
    p.add(toMultiplicityField);
    toNavigabilityField = new JCheckBox("navigable");
    p.add(toNavigabilityField);
    p.add(Box.createHorizontalGlue());
    JLabel ordering = new JLabel("ordering");
    ordering.setLabelFor(toOrderField);
    ordering.setHorizontalTextPosition(JLabel.RIGHT);
    p.add(ordering);
    p.add(toOrderField);
    return p;
  }

  public void update(Observable changed, Object o)
  { AssociationController ac = (AssociationController)changed;
    AssociationEndController from = ac.getFromAssociationEnd();
    AssociationEndController to = ac.getToAssociationEnd();
	// A null end leaves its widgets as they were rather than clearing them.
	if (from != null)
	{
		fromClassField.setSelectedItem(from.getType());
		fromRolenameField.setText(from.getName());
		fromTypeField.setSelectedItem(from.getAggregation());
		fromMultiplicityField.setSelectedItem(from.getMultiplicity());
		fromNavigabilityField.setSelected(from.isNavigable());
		fromOrderField.setSelectedItem(from.getOrdering());
	}
	if (to != null)
	{
		toClassField.setSelectedItem(to.getType());
		toRolenameField.setText(to.getName());
		toTypeField.setSelectedItem(to.getAggregation());
		toMultiplicityField.setSelectedItem(to.getMultiplicity());
		toNavigabilityField.setSelected(to.isNavigable());
		toOrderField.setSelectedItem(to.getOrdering());
	}
    }
	 
  public void doChanges()
  {
    // Selected items are cast to the model types, so each box must hold ClassifierController,
    // AggregationKind, Multiplicity or OrderingKind values respectively; a null selection is
    // passed on to the setter.
    AssociationController ac = (AssociationController)controller;
    AssociationEndController from = ac.getFromAssociationEnd();
    AssociationEndController to = ac.getToAssociationEnd();
	if (from != null)
	{
		from.setType((ClassifierController)fromClassField.getSelectedItem());
		from.setName(fromRolenameField.getText());
		from.setAggregation((AggregationKind)fromTypeField.getSelectedItem());
		from.setMultiplicity((Multiplicity) fromMultiplicityField.getSelectedItem());
		from.setNavigable(fromNavigabilityField.isSelected());
		from.setOrdering((OrderingKind)fromOrderField.getSelectedItem());
	}
	if (to != null)
	{
		to.setType((ClassifierController)toClassField.getSelectedItem());
		to.setName(toRolenameField.getText());
		to.setAggregation((AggregationKind)toTypeField.getSelectedItem());
		to.setMultiplicity((Multiplicity) toMultiplicityField.getSelectedItem());
		to.setNavigable(toNavigabilityField.isSelected());
		to.setOrdering((OrderingKind)toOrderField.getSelectedItem());
	}
    // Runs last, so observers are notified only after both ends have been written.
    super.doChanges();
  }

  private  JTextField					fromRolenameField = new JTextField(15);
  private  EnumerationKindComboBox	fromTypeField;
  private  MultiplicityComboBox		fromMultiplicityField;
  private  JCheckBox					fromNavigabilityField;
  private  EnumerationKindComboBox	fromOrderField;
  private  JTextField					toRolenameField = new JTextField(15);
  private  ElementSelectorByTypeComboBox	toClassField;
  private  EnumerationKindComboBox	toTypeField;
  private  MultiplicityComboBox		toMultiplicityField;
  private  JCheckBox					toNavigabilityField;
  private  EnumerationKindComboBox	toOrderField;
  private	ElementSelectorByTypeComboBox	fromClassField;
}
