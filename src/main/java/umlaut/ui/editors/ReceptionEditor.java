package umlaut.ui.editors;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Observable;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.ReceptionController;
import umlaut.ui.controllers.SignalController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.UmlStereotypeList;

/**
 * Used to display and modify data of an <b>Reception
 * Controller</b> object.
 *
 * @see Editor
 */

public class ReceptionEditor extends BehavioralFeatureEditor {

	/////////////////////////////////////////////////////////////////////
	/////////////////////////// Data members ///////////////////////////
	/////////////////////////////////////////////////////////////////////

	private ElementSelectorByTypeComboBox signalComboBox = new
		ElementSelectorByTypeComboBox(umlaut.ui.interpreter.ClassList.SIGNAL);

   /**
    * Use to edit the isAbstract attribute of an Operation.
    */
	private JCheckBox isAbstractBox;

   /**
    * Use to edit the isRoot attribute of an Operation.
    */
	private JCheckBox isRootBox;

   /**
    * Use to edit the isLeaf attribute of an Operation.
    */
	private JCheckBox isLeafBox;

   /**
    * Use to edit the Specification attribute of an Event.
    */
	private JTextArea specificationBox;

   /**
    * Use to edit the pre condition of an Operation.
    */
	private JTextArea pre;

   /**
    * Use to edit the post condition of an Operation.
    */
	private JTextArea post;

	/////////////////////////////////////////////////////////////////////
	///////////////////////////// Constructors //////////////////////////
	/////////////////////////////////////////////////////////////////////

   /**
    * Constructs a reception editor for a given ReceptionController object.
    * This constructor doesn't do anything else than initializing the
    * fields of the Editor and displaying the informations.
    *
    * @param c a ReceptionController object.
    */

   public ReceptionEditor(ReceptionController c) {
	   // Fields declared with initializers, such as signalComboBox, are only set after this call
	   // returns.
	   super(c);
	   isRootBox = new JCheckBox("Root", c.isRoot());
		isLeafBox = new JCheckBox("Leaf", c.isLeaf());
		isAbstractBox = new JCheckBox("Abstract", c.isAbstract());
		// The specification area starts with the controller's text; the pre and post areas start
		// empty and are filled from the constraints in update.
		specificationBox = new JTextArea(c.getSpecification(),20,10);
		pre = new JTextArea(20,10);
		post = new JTextArea(20,10);

		// behavioral feature
		getInternalPane().add(behavioralFeaturePanel());

		// display data member values
		update(c, null);
  }

	/////////////////////////// Methods ////////////////////////////

	/**
	 * Returns the preferred window size.<br>
	 *
	 * @return a Dimension object with the width and heigth properties set.
	 */

	public Dimension getPreferredSize() {
		// Fixed size of 490 by 600 pixels, whatever the content holds.
		return new Dimension(490,600);
	}

	/////////////////////////// Value pages ////////////////////////////

	/**
	 * Builds the generalities tabbed pane.
	 *
	 * @return a JPanel object with the layout and buttons properties set.
	 */

	protected JPanel generalitiesPanel() {
		// The signal selector and the three flags are added after the components the superclass
		// panel already holds.
		JPanel generalitiesPanel = super.generalitiesPanel();
		generalitiesPanel.add(new JLabel("Signal"));
		generalitiesPanel.add(signalComboBox);
		generalitiesPanel.add(isRootBox);
		generalitiesPanel.add(isLeafBox);
		generalitiesPanel.add(isAbstractBox);
		return generalitiesPanel;
	}

	/**
	 * Builds the attribute panel for event properties.
	 *
	 * @return a JPanel object that containing all needed labels and components.
	 */

	protected JPanel behavioralFeaturePanel() {
		JPanel behavioralFeaturePanel = super.behavioralFeaturePanel();
		behavioralFeaturePanel.add(specificationPanel());
		return behavioralFeaturePanel;
	}

	/**
	 * Builds the specification panel.
	 *
	 * @return an EditorPanel object with the layout properties set.
	 */

	private JPanel specificationPanel() {
		EditorPanel specificationPanel = new EditorPanel("Specification");
		// Stacks top to bottom: pre condition, specification, post condition.
		specificationPanel.setLayout(new BoxLayout(specificationPanel,BoxLayout.Y_AXIS));

		JScrollPane preScrolled = new JScrollPane(pre);
		preScrolled.setBorder(EditorPanel.titledBorder("Pre"));
		specificationPanel.add(preScrolled);

		// No titled border here; the panel's own "Specification" title labels this area.
		JScrollPane specificationScrolled = new JScrollPane(specificationBox);
		specificationPanel.add(specificationScrolled);

		JScrollPane postScrolled = new JScrollPane(post);
		postScrolled.setBorder(EditorPanel.titledBorder("Post"));
		specificationPanel.add(postScrolled);

		return specificationPanel;
	}

	////////////////// Data values and  Event listeners /////////////////

   /**
    * Sets the state of the boxes to the actual state of the model
    * The treeModel may have changed customerside calls the
    * superclass Editor for updating themself.
    */

	public void update(Observable subject, Object hint) {
		// The superclass fields are refreshed before the reception-specific ones.
		super.update(subject, hint);

		// The subject must be a ReceptionController, or this cast throws.
		ReceptionController c = (ReceptionController) subject;

		isAbstractBox.setSelected(c.isAbstract());
		isRootBox.setSelected(c.isRoot());
		isLeafBox.setSelected(c.isLeaf());
		specificationBox.setText(c.getSpecification());

		signalComboBox.setSelectedItem(c.getSignal());

		// separate constraints between pre and post condition, rebuilt from empty areas
      pre.setText("");
      post.setText("");
      Enumeration newConstraints = c.getConstraints().elements();
      while (newConstraints.hasMoreElements()) {
	      ConstraintController cc = (ConstraintController) newConstraints.nextElement();
	      StereotypeController s = cc.getStereotype();
			// Stereotypes are compared by reference against the shared list entries; constraints
			// with any other stereotype, or none, are not shown.
			if (s == UmlStereotypeList.PRECONDITION) {
	         // Appends one line per constraint body, each ended by a newline.
	         pre.append(cc.getBody().getBody()+'\n');
			} 
			else if (s == UmlStereotypeList.POSTCONDITION) {
	         post.append(cc.getBody().getBody()+'\n');
			}
      } // while
   }

   /**
    * Gets the new data from the boxes.
    * Customerside will call the changes in the superclass.
    */

   public void doChanges() {
		ReceptionController c = (ReceptionController) controller;
	   c.setAbstract(isAbstractBox.isSelected());
	   c.setRoot(isRootBox.isSelected());
	   c.setLeaf(isLeafBox.isSelected());
      c.setSpecification(specificationBox.getText());

      // set the selected signal if it differs from the current one.
      SignalController currentSignal = c.getSignal();
      SignalController selectedSignal = (SignalController) signalComboBox.getSelectedItem();
      if (currentSignal != selectedSignal) {
			c.setSignal(selectedSignal);
		}

      // The superclass changes are applied after the reception fields are written.
      super.doChanges();
   }
}
