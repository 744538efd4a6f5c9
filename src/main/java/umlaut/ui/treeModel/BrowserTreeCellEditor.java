package umlaut.ui.treeModel;

import java.awt.Component;
import java.util.StringTokenizer;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.TaggedValueController;

/**
 * A tree cell editor.
 */
public class BrowserTreeCellEditor extends DefaultTreeCellEditor {
  /**
   * Constructs a new editor.
   */
	public BrowserTreeCellEditor(JTree tree, DefaultTreeCellRenderer renderer) {
		super(tree, renderer);
    addCellEditorListener(new CellEditorListener() {
      public void editingStopped(ChangeEvent e) {
        handleEditingStopped();
      }
      
      public void editingCanceled(ChangeEvent e) {}
    });
	}	
  
  /**
   * Handles the change of value.
   */
  private void handleEditingStopped() {
    // The node whose editor component was asked for, even if the selection changed since.
    Controller editedElement=edited;
    String editedText=((JTextField) editingComponent).getText();
    if (editedElement instanceof TaggedValueController) {
      TaggedValueController taggedValue=(TaggedValueController) editedElement;
      // Split the text into tag and value.
      StringTokenizer tokenizer=new StringTokenizer(editedText, "\t\n\r\f=");
      String theTag=null;
      String theValue=null;
      
      if(tokenizer.hasMoreTokens()) theTag=tokenizer.nextToken();
      if(tokenizer.hasMoreTokens()) theValue=tokenizer.nextToken();

      // Rename and reset the tagged value.
      if(theValue!=null) {
        taggedValue.setTag(theTag);
        taggedValue.setValue(theValue);
      }
    } else {
      // Renaming other elements is simple
      editedElement.setName(editedText);      
    }  
    // Update the tree
    editedElement.notifyObservers();
  }

  /**
   * Answers a renderer for editing. This specializes on tagged
   * values (the basic string) to allow editing of the value.
   */
	public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
		// Tagged values are shown as "tag=value", the form handleEditingStopped parses back. Other
		// elements show their name.
		Component c=super.getTreeCellEditorComponent(tree, value, isSelected, expanded, leaf, row);
    Controller ctrl=edited=(Controller) value;
    if (ctrl instanceof TaggedValueController) {
	    	TaggedValueController tv=(TaggedValueController) ctrl;
	    	((JTextField) editingComponent).setText(tv.getTag()+"="+tv.getValue());
    } else {
    	((JTextField) editingComponent).setText(ctrl.getName());
    }
		return c;
	}

  private Controller edited;
}
