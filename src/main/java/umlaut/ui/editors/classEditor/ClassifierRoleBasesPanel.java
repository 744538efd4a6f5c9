/*
 * Shows the bases of a classifier role in a ListEditor over the role's base association, with a
 * titled border, stacked vertically.
 */
package umlaut.ui.editors.classEditor;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.editors.EditorPanel;
import umlaut.ui.editors.ListEditor;

public class ClassifierRoleBasesPanel extends JPanel
{
   public ClassifierRoleBasesPanel(ClassifierRoleController controller)
   {
      JComponent baseList=new ListEditor(controller.base);
      baseList.setBorder(EditorPanel.titledBorder("Bases of the role"));
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      add(baseList);        
   }  
}
