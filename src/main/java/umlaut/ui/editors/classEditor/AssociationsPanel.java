/*
 * Lists the associations a classifier takes part in, working through the classifier's association
 * ends, and lets the user add, delete and edit them with an AbstractListEditor. Each row is an
 * association end, but it is drawn, deleted and edited as the association that owns it. Adding
 * builds a two-ended association in the repository: one end is typed by the classifier, the second
 * end is left untyped, and the association is placed in the classifier's namespace.
 */
package umlaut.ui.editors.classEditor;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JList;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.editors.AbstractListEditor;
import umlaut.ui.editors.EditorPanel;
import umlaut.ui.editors.EditorVisitor;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.BrowserTreeCellRenderer;

public class AssociationsPanel extends EditorPanel
{
   private ClassifierController node;
   private ConcreteListEditor list;
   public AssociationsPanel(ClassifierController classifier)
   {
      super("Associations");
      node=classifier;
      // The editor works on the classifier's association-end list, so its items are ends, not
      // associations.
      list=new ConcreteListEditor(this, node.associationEnd);
      list.setCellRenderer(new AssociationListCellRenderer(this));
      setLayout(new BorderLayout());
      add(list);
   }

   private static class ConcreteListEditor extends AbstractListEditor{
     private final AssociationsPanel panel;
     public ConcreteListEditor(AssociationsPanel panel, Association a){
        super(a);
        this.panel = panel;
     }
    /**
     * Only one kind of item can be added from the combo box.
     */
    protected void initializeComboBox() {
        addComboBox=new JComboBox(new String[]{
                  "Association"});
    }
    /**
     * The item argument is ignored, and each call creates a new association with two fresh ends.
     * The first end gets the edited classifier as its type, the second gets no type here, and the
     * association is added to the owned elements of the classifier's namespace.
     */
    protected void addItem(Object item){
       AssociationController association=(AssociationController)Repository.createModelElement(ClassList.ASSOCIATION);  
       AssociationEndController e1=(AssociationEndController)Repository.createModelElement(ClassList.ASSOCIATION_END);
       Repository.addAssociation(e1.type, e1, panel.node);
       Repository.addAssociation(association.connection, association, e1);
       AssociationEndController e2=(AssociationEndController)Repository.createModelElement(ClassList.ASSOCIATION_END);
       Repository.addAssociation(association.connection, association, e2);
       NamespaceController pack = panel.node.getNamespace();
       Repository.addAssociation(pack.ownedElement, pack, association);
    }
    protected void deleteItem(Object item) {
       // Deletes the association that owns the selected end, not just the end itself.
       Repository.removeModelElement(((AssociationEndController)item).getAssociation());   
    }
    protected void editItem(Object item) {
       ((AssociationEndController)item).getAssociation().visit(editorVisitor);   
    }
   }

   /**
    * One visitor is shared by every instance of this panel; editing an item passes it the owning
    * association.
    */
   private static EditorVisitor editorVisitor=new EditorVisitor();

   /**
    * Draws each end through the browser tree renderer as the association it belongs to; values of
    * other types give no component.
    */
   private static class AssociationListCellRenderer
   extends BrowserTreeCellRenderer
   {

    private final AssociationsPanel panel;

    public AssociationListCellRenderer(AssociationsPanel associationsPanel){
      this.panel = associationsPanel;
    }
    public Component getListCellRendererComponent(
        JList jList, Object obj, int i, boolean flag, boolean flag1)
    {
      if (obj instanceof AssociationEndController)
        return super.getListCellRendererComponent(
            jList, ((AssociationEndController)obj).getAssociation(), i, flag, flag1);
      else
        return null;
    }
   }
}
