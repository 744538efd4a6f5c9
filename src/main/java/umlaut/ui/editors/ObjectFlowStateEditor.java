/*
 * Lets the user pick the classifier type of an object flow state from a combo box of classifiers.
 * The constructor loads the current type through update, and doChanges writes it back.
 */
package umlaut.ui.editors;

import java.awt.GridLayout;
import java.util.Observable;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ObjectFlowStateController;
import umlaut.ui.interpreter.ClassList;

public class ObjectFlowStateEditor extends BasicEditor {
	protected ElementSelectorByTypeComboBox typeComboBox;

	public ObjectFlowStateEditor(ObjectFlowStateController state) {
		super(state);
		typeComboBox= new ElementSelectorByTypeComboBox(ClassList.CLASSIFIER);
		JPanel pnl = new EditorPanel("Properties");

		Box box = Box.createHorizontalBox();
      JLabel lab = new JLabel("Type");
      lab.setHorizontalTextPosition(SwingConstants.RIGHT);
		box.add(lab);
		box.add(typeComboBox);

		pnl.setLayout(new GridLayout(1, 2));
		pnl.add(box);
      // The Type row goes straight into the internal pane.
      getInternalPane().add(box);
      update(state, null);
      pack();
	}

	/**
	 * Selects the model's current type in the combo box.
	 */
	public void update(Observable o, Object arg) {
		ObjectFlowStateController model = (ObjectFlowStateController) o;
		typeComboBox.setSelectedItem(model.getType());
	}

	public void doChanges() {
		ObjectFlowStateController model = (ObjectFlowStateController) controller;
		ClassifierController currentType = model.getType();
		ClassifierController selItem = (ClassifierController) typeComboBox.getSelectedItem();
		// Compares by reference and calls setType only when the selection is a different object,
		// so reapplying an unchanged type causes no update.
		if (currentType != selItem) {
			model.setType(selItem);
		}
		super.doChanges();
	}

}
