/*
 * Edits a classifier's attributes in a table, with Add and Del buttons below it. Both buttons
 * first change the repository and then tell the table model which single row was inserted or
 * deleted.
 */
package umlaut.ui.editors.classEditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.editors.EditorPanel;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class ClassAttributesPanel extends EditorPanel
{
  private ClassifierController classifier;
  private ClassAttributesTable attributesTable;

  public ClassAttributesPanel(ClassifierController classifier)
  {
    super("Attributes");
    this.classifier= classifier;
    // Creates a vertical BoxLayout for this panel
    setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));

    // INSTANCIATES THE TABLE
    attributesTable = new ClassAttributesTable(this.classifier);
    add(new JScrollPane(attributesTable),"Center");

    // CREATES NEW BUTTONS
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel,BoxLayout.X_AXIS));

    JButton addNewAttributeButton;
    panel.add(addNewAttributeButton = new JButton("Add"));
    addNewAttributeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        AttributeController attribute = (AttributeController)
        Repository.createModelElement(ClassList.ATTRIBUTE);
        // Adding the attribute to the classifier's feature association is what makes it show up as
        // a row, because the model counts its rows from getAttributes().
        Repository.addAssociation(classifier.feature, classifier, attribute);
        // The new attribute is the last of the attributes, which the table rows count.
        int index=classifier.getAttributes().size()-1;
        ((ClassAttributesTableModel)attributesTable.getModel()).fireTableRowsInserted(index,index);
      }
    });

    JButton deleteAttributeButton;
    panel.add(deleteAttributeButton = new JButton("Del"));
    deleteAttributeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        // getSelectedRow returns -1 when nothing is selected, so the guard below skips the delete
        // in that case.
        int index=attributesTable.getSelectedRow();
        if (index>=0){
          // The attribute is looked up by row before it is removed. The selection is cleared so
          // that it does not point at a row that no longer exists.
          Repository.removeModelElement(((ClassAttributesTableModel)attributesTable.getModel()).getAttribute(index));
          attributesTable.clearSelection();
          ((ClassAttributesTableModel)attributesTable.getModel()).fireTableRowsDeleted(index,index);
        }
      }
    });

    // The button row sits below the table in the vertical box.
    add(panel);
  }
}
