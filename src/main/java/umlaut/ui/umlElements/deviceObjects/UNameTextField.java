/*
 * Shows a controller's name as HTML text, and renders it again when the name or the abstract flag
 * changes. Abstract classifiers are shown in italics. Classifier roles show their role name
 * followed by the names of their bases.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.util.Vector;

import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.modelNodes.ModelNodeEvent;
import umlaut.ui.modelNodes.ModelNodeListener;

public class UNameTextField extends UTextField implements ModelNodeListener{
   public UNameTextField(Controller aModel) {
      setModel(aModel);
      setHorizontalAlignment(CENTER);
   }

   public void setModel(Controller aModel) {
      if (node != null) node.removeModelNodeListener(this);
      // Null, as when a stereotype is removed, leaves no model and an empty, hidden text.
      node = aModel;
      if (aModel != null) {
         node.addModelNodeListener(this);
         update();
      } else setText("");
   }

   public Controller getModel() {
      return node;
   }

   public void attributesChanged(ModelNodeEvent event) {
      for (int i = 0; i < event.getAttributes().length; i++) {
         // Each matching attribute in the event calls update again, so an event carrying both NAME
         // and IS_ABSTRACT renders twice.
         if (event.getAttributes()[i] == AttributeList.NAME || event.getAttributes()[i] == AttributeList.IS_ABSTRACT) update();
      }
   }

   protected void update() {
     // italicTag is set only for abstract classifiers. For example, an abstract "Shape" gives
     // "<html><i>Shape".
     String italicTag = "";
     if (getModel() instanceof ClassifierController) {
       if (((ClassifierController) getModel()).isAbstract()) {
         italicTag = "<i>";
       }
	   setText("<html>"+italicTag+getModel().getName());
     } else if (getModel() instanceof ClassifierRoleController) {
        // A role "r" with bases A and B gives "<html>&#47;r: A, B". An unnamed role with base A
        // gives ": A".
        StringBuffer name = new StringBuffer("");
        String s = getModel().getName();
        // "&#47;" is the HTML entity for '/', prefixed only when the role has a name.
        if (s.length()>0) {
          name.append("&#47;");
          name.append(s);
        }
        Vector bases = ((ClassifierRoleController)getModel()).getBases();
        if (bases.size() > 0) {
          name.append(": ");
          name.append(((Controller)bases.elementAt(0)).getName());
          for (int i = 1; i < bases.size(); i++) {
              name.append(", ");
              name.append(((Controller)bases.elementAt(i)).getName());
          }
        }
        setText("<html>"+italicTag+name.toString());
     } else {
		 setText("<html>"+italicTag+getModel().getName());
	 }
   }
   private Controller node;
}
