/*
 * An abstract editor for an instance: a single-selection list of its classifiers beside a table of
 * attribute values. Selecting a classifier rebuilds the table from the instance's slots. When
 * classifiers are added to the instance's classifier association, Listener creates, for each of
 * their attributes, an attribute link whose new data value is typed by that attribute's type. The
 * table shows each value's name, which can be edited, and its classifiers.
 */
package umlaut.ui.editors;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.AttributeLinkController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DataValueController;
import umlaut.ui.controllers.InstanceController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public abstract class InstanceEditor extends BasicEditor {
	protected InstanceEditor(InstanceController controller) {
		super(controller);

		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

		// Create a panel for the Classifiers
		Container p = new EditorPanel("Classifiers");
		BorderLayout layout = new BorderLayout();
		p.setLayout(layout);
		// The list and the Listener below watch the same classifier association, so adding to it
		// both shows the classifier and creates its slots.
		classifierList = new AssociationList(controller.classifier);
		classifierList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		p.add(new JScrollPane(classifierList));
		classifierList.addListSelectionListener(new SelectionListener());
		controller.classifier.addListDataListener(new Listener());
		
		panel.add(p);
		
		// create a panel for the attributes
		p = new EditorPanel("Attributes");
		layout = new BorderLayout();
		p.setLayout(layout);
		
		valueList = new JList();
		valueList.setCellRenderer(new ValueListCellRenderer(this));
		
		valueTable = new JTable();
		p.add(new JScrollPane(valueTable));
		
		panel.add(p);
		getInternalPane().add(panel);
		pack();

	}

	private class SelectionListener implements ListSelectionListener {
		
		public void valueChanged(ListSelectionEvent evt){
			InstanceController instance = (InstanceController)controller;
			ClassifierController classifier = (ClassifierController)classifierList.getSelectedValue();
			Vector attributes = new Vector();
			// Slots are read from the whole instance, whichever classifier is selected. With no
			// selection, the list and table are emptied.
			if (classifier != null) {
				// get attributes from the instance itself
				Enumeration slots = instance.slot.elements();
				while (slots.hasMoreElements()) {
					AttributeLinkController attributeLink = (AttributeLinkController)slots.nextElement();
					// AttributeValuesTableModel casts each value to InstanceController, so every
					// link's value must be one.
					attributes.addElement(attributeLink.getValue());
				}
			}
			valueList.setListData(attributes);
			// A new model replaces the old one on every selection. Edits go straight to the value
			// objects.
			valueTable.setModel(new AttributeValuesTableModel(InstanceEditor.this, attributes));
		}
	}
	
	private class Listener implements ListDataListener {
		
		/**
		 * Change and removal events do nothing, so slots made for a classifier remain after it is
		 * removed.
		 */
		public void contentsChanged(ListDataEvent e) {
		}
		
		public void intervalAdded(ListDataEvent e) {
			// create attributeLink s
			int index0 = e.getIndex0();
			// The range index0 to index1 is inclusive. Adding one classifier at position 2 gives
			// 2..2, so the loop runs once.
			int index1 = e.getIndex1();
			Association source = (Association)e.getSource();
			InstanceController c = (InstanceController)source.getLhsObject();
			for (int i=index0; i<=index1; i++) {
				// for each attribute of this classifier, create an attributeLink with a fresh data value
				ClassifierController classifier = (ClassifierController)source.getElementAt(i);
				Vector attributes = classifier.getAllAttributes();
				Enumeration attributeElements = attributes.elements();
				while (attributeElements.hasMoreElements()) {
					AttributeController att = (AttributeController)attributeElements.nextElement();
					AttributeLinkController attributeLink = (AttributeLinkController)Repository.createModelElement(ClassList.ATTRIBUTE_LINK);
					// For each attribute, the link is attached to the instance's slots and to its
					// attribute. Then a new data value is attached to the link and given the
					// attribute's type as its classifier.
					Repository.addAssociation(c.slot, c,attributeLink);
					Repository.addAssociation(attributeLink.attribute, attributeLink, att);
					DataValueController dataValue = (DataValueController)Repository.createModelElement(ClassList.DATA_VALUE);
					Repository.addAssociation(attributeLink.value, attributeLink, dataValue);
					Repository.addAssociation(dataValue.classifier, dataValue, att.getType());
				}
			}
		
		}
		
		public void intervalRemoved(ListDataEvent e) {}
	}

	/**
	 * One text-field component draws every cell. Its text and colours are reset on each call.
	 */
	private static class ValueListCellRenderer extends JTextField implements ListCellRenderer {
	
		private final InstanceEditor owner;
		
		public ValueListCellRenderer(InstanceEditor editor) {
			super();
			owner = editor;
			setOpaque(true);
		}
		
		public Component getListCellRendererComponent(JList list, Object object, int index,
			boolean isSelected, boolean cellHasFocus) {
			InstanceController instance = (InstanceController)object;
			this.setText(instance.getName());
			// A selected row shows white on blue; any other row shows blue on white.
			setBackground(isSelected ? Color.blue : Color.white);
			setForeground(isSelected ? Color.white : Color.blue);
			this.setEditable(true);
			return this;
		}
	}
	
	/**
	 * Wraps the same Vector it is given, so row i is values.elementAt(i) at the time of the call.
	 */
	private static class AttributeValuesTableModel extends AbstractTableModel {
	
		private Vector values;
		private String[] columnNames;
		
		private final InstanceEditor owner;
		
		public AttributeValuesTableModel(InstanceEditor editor, Vector newValues) {
			super();
			owner = editor;
			this.columnNames = new String[]{"name", "types"};
			values = newValues;
		}
	
		public int getRowCount(){
			return values.size();
		}
		
		public int getColumnCount(){
			return 2;
		}
		
		public String getColumnName(int column){
			return columnNames[column];
		}
		
		public boolean isCellEditable(int row, int column){
			// Only the name column can be edited. setValueAt renames the instance object itself.
			return column == 0;
		}
		
		public void setValueAt(Object value, int row, int column){
			if (column == 0) {
				((InstanceController)values.elementAt(row)).setName((String)value);
				fireTableCellUpdated(row, column);
			}
		}
		
		public Object getValueAt(int row, int column){
			InstanceController instance = (InstanceController)values.elementAt(row);
			switch(column) {
				case 0: return instance.getName();
				case 1: {
					// return all classifiers, separated by a comma
					StringBuffer text = new StringBuffer();
					Enumeration classifiers = instance.classifier.elements();
					while (classifiers.hasMoreElements()) {
						Controller classifier = (Controller)classifiers.nextElement();
						text.append(classifier.getName());
						if (classifiers.hasMoreElements())
							text.append(",");
					}
					return text.toString();
				}
			}
			// Any column other than 0 or 1 yields null.
			return null;
		}
	}
	private JList valueList;
	private JTable valueTable;
	private AssociationList classifierList;
	
}
