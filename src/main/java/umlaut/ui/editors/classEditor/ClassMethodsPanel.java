/*
 * Lets the user list, add, delete and edit the operations of a classifier. The visible list is an
 * AbstractListEditor over OperationAssociation, which shows only the OperationController entries
 * among the classifier's features. Adding creates an operation in the repository and puts it among
 * those features; editing hands the operation to a shared EditorVisitor.
 */
package umlaut.ui.editors.classEditor;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.editors.AbstractListEditor;
import umlaut.ui.editors.EditorVisitor;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class ClassMethodsPanel extends JPanel implements ListSelectionListener
{
  private ClassifierController classifier;
  private JList methodsList;
  private DefaultListModel model;

  public ClassMethodsPanel(ClassifierController classifier)
  {
    this.classifier= classifier;
    setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
    JPanel panel=new JPanel();
    panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));

    model = new DefaultListModel();
    methodsList = new JList(model);
    methodsList.getSelectionModel().addListSelectionListener(this);
    panel.add(methodsList());
    add(panel);
  }

  private JPanel methodsList()
  {
    return new ConcreteListEditor(this, classifier);
  }

  public void valueChanged(ListSelectionEvent event){}
  private static class ConcreteListEditor extends AbstractListEditor{
    private ClassifierController node;
    private final ClassMethodsPanel panel;
    public ConcreteListEditor(ClassMethodsPanel panel, ClassifierController node){
        // The association filters the classifier's feature list, so other features in the same
        // list do not appear here.
        super(new OperationAssociation(panel.classifier));
        this.panel = panel;
        this.node=node;
    }
    protected void initializeComboBox() {
        addComboBox=new JComboBox(
            new String[]{"Operation"});
    }
    /**
     * The item argument is ignored. A new operation is created and added to node's features, which
     * also brings it into the filtered list.
     */
    protected void addItem(Object item){
        OperationController oper=(OperationController)Repository.createModelElement(ClassList.OPERATION);
        Repository.addAssociation(node.feature, node, oper);
    }
    protected void deleteItem(Object item) {
        Repository.removeModelElement((OperationController)item);
    }
    protected void editItem(Object item) {
        ((OperationController)item).visit(editorVisitor);
    }         
  }
  /**
   * One visitor is shared by every instance of this panel.
   */
  private static EditorVisitor editorVisitor=new EditorVisitor();
}
