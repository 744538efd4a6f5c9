/*
 * Edits an operation. On top of the behavioral-feature form it adds a concurrency choice and a
 * Specification panel that stacks Pre, specification and Post text areas. update fills the
 * concurrency box and the specification from the controller, and rebuilds Pre and Post from the
 * operation's constraints. doChanges writes back only the concurrency and the specification, so
 * edits in the Pre and Post areas are not applied.
 */
package umlaut.ui.editors;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Observable;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.datatypes.CallConcurrencyKind;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.repository.UmlStereotypeList;

public class OperationEditor extends BehavioralFeatureEditor {
	public OperationEditor(OperationController operation) {
      // The superclass is built first. The concurrency box and the text areas are created only
      // after it, and the panel that uses them is added afterwards.
      super(operation);
		concurrencyBox=
			new EnumerationKindComboBox(operation, AttributeList.CONCURRENCY);
      specificationBox= new JTextArea(operation.getSpecification(), 20, 10);
      pre=new JTextArea(20,10);
      post=new JTextArea(20,10);
      getInternalPane().add(behavioralFeaturePanel());
		update(operation, null);
	}

   /**
    * Fixed preferred size of 490 by 600, whatever the content.
    */
   public Dimension getPreferredSize(){
         return new Dimension(490,600);
     }

	protected JPanel generalitiesPanel() {
		JPanel topPnl= super.generalitiesPanel();
		topPnl.add(new JLabel("Concurrency"));
		topPnl.add(concurrencyBox);
		return topPnl;
	}
   /**
    * Appends the specification panel below the inherited behavioral-feature panel.
    */
   protected JPanel behavioralFeaturePanel() {
	   JPanel topPnl= super.behavioralFeaturePanel();
      topPnl.add(specificationPanel());
      return topPnl;
   }
   private JPanel specificationPanel() {
      EditorPanel topPnl= new EditorPanel("Specification");
      topPnl.setLayout(new BoxLayout(topPnl, BoxLayout.Y_AXIS));
      JScrollPane preAreaScrollPane= new JScrollPane(pre);
      preAreaScrollPane.setBorder(EditorPanel.titledBorder("Pre"));
      topPnl.add(preAreaScrollPane);
      JScrollPane specificationAreaScrollPane= new JScrollPane(specificationBox);
      topPnl.add(specificationAreaScrollPane);
      JScrollPane postAreaScrollPane= new JScrollPane(post);
      postAreaScrollPane.setBorder(EditorPanel.titledBorder("Post"));
      topPnl.add(postAreaScrollPane);
      return topPnl;
   }
	public void update(Observable o, Object arg) {
		super.update(o, arg);

		OperationController operation = (OperationController) o;
		concurrencyBox.setSelectedItem(operation.getConcurrency());
      specificationBox.setText(operation.getSpecification());
      // Pre and Post are cleared and rebuilt on every update, so each update shows the current
      // constraints without duplicates.
      pre.setText("");
      post.setText("");
      Enumeration cc= operation.getConstraints().elements();
      while( cc.hasMoreElements()) {
          ConstraintController c= (ConstraintController) cc.nextElement();
          StereotypeController s= c.getStereotype();
          // Stereotypes are compared by reference with the shared precondition and postcondition
          // instances. Each matching body is added as its own line, and constraints with any other
          // stereotype are left out.
          if (s == UmlStereotypeList.PRECONDITION) {
              pre.append(c.getBody().getBody() + '\n');
          }
          else if (s == UmlStereotypeList.POSTCONDITION) {
              post.append(c.getBody().getBody() + '\n');
          }
      }
	}

	public void doChanges() {
		OperationController operation = (OperationController) controller;
		// The selection is cast to CallConcurrencyKind, the type the concurrency box holds.
		operation.setConcurrency((CallConcurrencyKind) concurrencyBox.getSelectedItem());
      operation.setSpecification(specificationBox.getText());
		super.doChanges();
	}

	private EnumerationKindComboBox concurrencyBox;
   private JCheckBox isPolymorphicBox;
   private JCheckBox isAbstractBox;
   private JCheckBox isRootBox;
   private JCheckBox isLeafBox;
   private JTextArea specificationBox;
   private JTextArea pre, post;
}
