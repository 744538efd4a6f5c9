/*
 * Builds the editing form for a behavioral feature: owner scope and visibility combo boxes, a
 * query check box, and a parameter table with Add and Del buttons. The constructor creates the
 * widgets from the controller's current values, and behavioralFeaturePanel stacks the general
 * panel above the parameter panel. update copies controller state into the widgets when the
 * observed controller changes. doChanges writes the widget values back to the controller and then
 * defers to the base editor. Add and Del change the repository directly and then reload the table
 * from the controller.
 */
package umlaut.ui.editors;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import umlaut.ui.controllers.BehavioralFeatureController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.datatypes.VisibilityKind;
import umlaut.ui.editors.table.ParameterTable;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public abstract class BehavioralFeatureEditor extends BasicEditor {
	
	/**
	 * The widget fields must be set here, before generalitiesPanel or detailsPanel runs, because
	 * those methods add these fields to their panels.
	 */
	public BehavioralFeatureEditor(BehavioralFeatureController controller){
		
		super(controller);
		ownerScopeBox=new EnumerationKindComboBox(controller,AttributeList.OWNER_SCOPE);
		visibilityBox=new EnumerationKindComboBox(controller,AttributeList.VISIBILITY);
		isQueryBox=new JCheckBox("Query",controller.isQuery());
		parameterTable=new ParameterTable(controller);
	}
	
	public Dimension getPreferredSize() {
		return new Dimension(490,600);
	}

	
	protected JPanel generalitiesPanel(){
		EditorPanel p=new EditorPanel("General");
		// Four rows and five components give two columns: the labels and combo boxes fill the
		// first two rows, the check box sits alone in the third, and the fourth stays empty.
		p.setLayout(new GridLayout(4,2));
		p.add(new JLabel("OwnerScope"));
		p.add(ownerScopeBox);
		p.add(new JLabel("Visibility"));
		p.add(visibilityBox);
		p.add(isQueryBox);
		return p;
	}
	protected JPanel detailsPanel(){

		EditorPanel panel=new EditorPanel("Parameters");
		panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));
		panel.add(new JScrollPane(parameterTable));
		JPanel p=new JPanel();
		p.setLayout(new BoxLayout(p,BoxLayout.X_AXIS));
		JButton button;
		p.add(button=new JButton("Add"));
		button.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					BehavioralFeatureController controller=(BehavioralFeatureController)BehavioralFeatureEditor.this.controller;
					// A new parameter element is created in the repository and linked to this
					// feature through the controller's parameter association, and the table is
					// then reloaded so the new row appears.
					ParameterController parameter=(ParameterController)Repository.createModelElement(ClassList.PARAMETER);
					Repository.addAssociation(controller.parameter,controller,parameter);
					parameterTable.setBehavioralFeature(controller);
				}
			}
		);
		p.add(button=new JButton("Del"));
		button.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Removes the parameter of the selected row, then reloads the table as Add does.
					BehavioralFeatureController controller=(BehavioralFeatureController)BehavioralFeatureEditor.this.controller;
					// getSelectedRow returns -1 when nothing is selected, so Del does nothing
					// then; otherwise the row index is used directly on getParameters, so table
					// rows must follow that vector's order.
					int row=parameterTable.getSelectedRow();
					if (row!=-1) {
						Repository.removeModelElement((ParameterController)controller.getParameters().elementAt(row));
						parameterTable.setBehavioralFeature(controller);
					}
				}
			}
		);
		panel.add(p);
		return panel;
	}
	
	protected JPanel behavioralFeaturePanel(){
		JPanel p=new JPanel();
		p.setLayout(new BoxLayout(p,BoxLayout.Y_AXIS));
		p.add(generalitiesPanel());
		p.add(detailsPanel());
		return p;
	}
	
	public void update(Observable o, Object arg) {
		// The observed object must be a BehavioralFeatureController, or this cast throws
		// ClassCastException.
		BehavioralFeatureController controller=(BehavioralFeatureController)o;
		isQueryBox.setSelected(controller.isQuery());
		visibilityBox.setSelectedItem(controller.getVisibility());
		ownerScopeBox.setSelectedItem(controller.getOwnerScope());
		parameterTable.setBehavioralFeature(controller);
	}
	
	public void doChanges(){
		// The query flag, visibility and owner scope are written before super.doChanges; the casts
		// expect the combo boxes to hold VisibilityKind and ScopeKind items.
		BehavioralFeatureController controller=(BehavioralFeatureController)this.controller;
		controller.setQuery(isQueryBox.isSelected());
		controller.setVisibility((VisibilityKind)visibilityBox.getSelectedItem());
		controller.setOwnerScope((ScopeKind)ownerScopeBox.getSelectedItem());
		super.doChanges();
	}
	protected EnumerationKindComboBox visibilityBox;
	protected EnumerationKindComboBox ownerScopeBox;
	protected JCheckBox isQueryBox;
	protected ParameterTable parameterTable;
	
}
