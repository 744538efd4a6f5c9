/*
 * Shows the generalizations of one generalizable element as a list and lets the user add a
 * supertype by dropping an element onto that list. Each entry is a generalization, drawn as its
 * parent element by the inherited browser tree renderer. A successful drop creates a new
 * generalization in the repository and links it to the edited element's package as an owned
 * element, to the edited element as child and to the dropped element as parent.
 */
package umlaut.ui.editors.classEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

import javax.swing.JList;
import javax.swing.JScrollPane;

import umlaut.ui.controllers.GeneralizableController;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.editors.AssociationList;
import umlaut.ui.editors.EditorPanel;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.BrowserTreeCellRenderer;

public class AncestorsPanel extends EditorPanel implements DropTargetListener
{
   private GeneralizableController controller;
   private AssociationList list;
//node: Generalizable element
   public AncestorsPanel(GeneralizableController node)
   {
      super("Ancestors");
      controller=node;
      // The list shows the entries of the controller's generalization association, so its rows are
      // generalizations rather than the parent elements themselves.
      list=new AssociationList(controller.generalization);
      list.setCellRenderer(new AncestorListCellRenderer(this));

      setLayout(new BorderLayout());
      add(new JScrollPane(list));
      // The DropTarget needs no stored reference, because its constructor installs it on the list
      // component; drops on the list then reach the drop method below.
      new DropTarget(list, DnDConstants.ACTION_COPY_OR_MOVE, this);
  }

  /**
   * Draws a generalization entry as its parent, so the list reads as a list of supertypes; values
   * of any other type produce no component.
   */
  private static class AncestorListCellRenderer extends BrowserTreeCellRenderer
  {
    private final AncestorsPanel panel;
    public AncestorListCellRenderer(AncestorsPanel panel){
      this.panel = panel;
    }
    public Component getListCellRendererComponent(
        JList jList, Object obj, int i, boolean flag, boolean flag1)
    {
      if (obj instanceof GeneralizationController)
        return super.getListCellRendererComponent(
            jList, ((GeneralizationController)obj).getParent(), i, flag, flag1);
      else
        return null;
    }
  }

  /**
   * Creates a new generalization and links it in three steps: as an owned element of the edited
   * element's package, with the edited element as child and with the given element as parent.
   */
  public void addSupertype(GeneralizableController element)
  {
    GeneralizationController generalization=
    (GeneralizationController)Repository.createModelElement(ClassList.GENERALIZATION);  
    Repository.addAssociation(controller.getPackage().ownedElement, controller.getPackage(), generalization);
    Repository.addAssociation(generalization.child, generalization, controller);
    Repository.addAssociation(generalization.parent, generalization, element);
  }

  public void drop(DropTargetDropEvent event){
     try
      {
         Transferable tr=event.getTransferable();
         // Only the first flavour the transferable offers is read, and the object it yields
         // decides whether the drop is taken.
         Object obj=tr.getTransferData(
                             tr.getTransferDataFlavors()[0]);
         if (obj instanceof GeneralizableController)
         {
           GeneralizableController element=(GeneralizableController)obj;
           // The drop is accepted before the repository changes, and dropComplete(true) reports
           // success once the supertype has been added.
           event.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
           addSupertype(element);
           event.dropComplete(true);
         }
         else
         {
           System.out.println("Only generalizable elements are allowed");
           event.rejectDrop();
         }
     }
     catch(Exception e)
     {
         // Failures while reading the transfer data or changing the repository end here, with a
         // printed stack trace.
         e.printStackTrace();
     }
  }
/**
 * Drag feedback is not customised; only a drop does any work.
 */
public void dragEnter(DropTargetDragEvent event){}
public void dragExit(DropTargetEvent event){}
public void dragOver(DropTargetDragEvent event){}
public void dropActionChanged(DropTargetDragEvent event){}
}
