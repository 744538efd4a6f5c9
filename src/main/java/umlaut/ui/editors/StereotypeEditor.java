package umlaut.ui.editors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.util.Observable;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.interpreter.ClassList;

/**
 * Used to display and modify data of an <b>Stereotype
 * Controller</b> object.
 */

public class StereotypeEditor extends BasicEditor {

	/**
	 * Used to determine the base class to which the Stereotype applies.
	 */
	private JComboBox baseClassComboBox = new JComboBox(ClassList.images);

	/**
	 * Constructs a StereotypeEditor for a given StereotypeController object.
	 *
	 * @param c a StereotypeController object.
	 */

	public StereotypeEditor(StereotypeController c) {
		super(c);
		Container sp = new JPanel();
		// Two by two grid with 5-pixel gaps; only three cells are filled, so the last stays empty.
		sp.setLayout(new GridLayout(2, 2, 5, 5));
		sp.add(new JLabel("Base class"));
		// The renderer casts every item to ClassController, so each entry of ClassList.images must
		// be one.
		baseClassComboBox.setRenderer(new ClassListComboBoxRenderer(this));
		sp.add(baseClassComboBox);
		sp.add(new JLabel("icon"));

		getInternalPane().add(sp);
		pack();
		
		// The selection is set after pack, once the components exist.
		update(c, null);
	}

	public void update(Observable o, Object arg) {
		StereotypeController sc = (StereotypeController) o;
		// A null subject leaves the current selection as it is.
		if (sc == null) {
			return;
		}
		
		baseClassComboBox.setSelectedItem(umlaut.ui.repository.MetaModelUtilities.getClassId(sc.getBaseClass()));
	}

	/**
	 * Performs the change.
	 * If no base class is selected, the base class is set to an empty string.
	 */

	public void doChanges() {
		StereotypeController sc = (StereotypeController) controller;
		// Null when nothing is selected.
		Controller cc = (ClassController) baseClassComboBox.getSelectedItem();
		if (cc == null) {
			// An empty string records that no base class applies.
			sc.setBaseClass("");
		} else {
			sc.setBaseClass(cc.getName());
		}

		super.doChanges();
	}
	
	/**
	 * Custom renderer to render a class list as combobox rows,
	 * showing each class by its name.
	 */
	
	private static class ClassListComboBoxRenderer
								extends JLabel
								implements ListCellRenderer {

		private final StereotypeEditor stereotypeEditor;

		public ClassListComboBoxRenderer(StereotypeEditor editor) {
			stereotypeEditor = editor;
			setOpaque(true);
		}

		public Component getListCellRendererComponent(
												JList list,
												Object value,
												int index,
												boolean isSelected,
												boolean isFocused) {
			// Shows a ClassController's name, and nothing for no base class.
			setText(value == null ? "" : ((ClassController) value).getName());
			// Fixed colours that ignore the look and feel: white on blue when selected, blue on
			// white otherwise.
			setBackground(isSelected ? Color.blue : Color.white); 
			setForeground(isSelected ? Color.white : Color.blue);
			return this;
		}

	}

}
