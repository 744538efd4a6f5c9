/*
 * Places a ListEditor over the classifier's specification association in a vertical box, under a
 * title that names implemented interfaces.
 */
package umlaut.ui.editors.classEditor;

import javax.swing.BoxLayout;

import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.editors.EditorPanel;
import umlaut.ui.editors.ListEditor;

public class SpecificationsPanel extends EditorPanel
{
   public SpecificationsPanel(ClassifierController controller)
   {
      super("List of implemented interfaces");
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      ListEditor lst=new ListEditor(controller.specification);
      add(lst);
   }
}
