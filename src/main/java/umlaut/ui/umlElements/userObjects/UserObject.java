/*
 * Draws an object instance as a white rectangular box with a name compartment over a list of its
 * attribute slots. Each update refills that list from the model's slot links. It sets the border
 * to width 3 when any classifier of the instance is an active class, and to 1 otherwise.
 */
package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Observable;

import umlaut.ui.base.userObjects.StringList;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.AttributeLinkController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.InstanceController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.editors.NodeRenderer;

public class UserObject extends VBox {
  
  public UserObject() {
    super(false, 0);
    setRectangularBorder();
    setBackground(Color.white);
    addElement(nameCompartment);
    addElement(attributes);
    setSeparator();
  }
  
  
  /* MVC */
  
  public void update(Observable o, Object arg) {
    if (arg instanceof DestroyEvent) return;
    
    if (o instanceof ViewElementController) {
      
      // The model is cast to ObjectController, so an instance controller of another kind throws
      // ClassCastException here.
      InstanceController model = 
        (ObjectController)((ViewElementController)o).getModel();
      
      nameCompartment.update(o, arg);
      
      attributes.removeAllElements();
      Enumeration slotElements = model.slot.elements();
      AttributeLinkController aLink;
      while(slotElements.hasMoreElements())  {
      aLink = (AttributeLinkController) slotElements.nextElement();
      // The flag passed with each line is true when the linked attribute has classifier owner
      // scope.
      attributes.addElement(NodeRenderer.toString(aLink),
                            aLink.getAttribute().getOwnerScope()
                            == ScopeKind.CLASSIFIER);
      }
      
      boolean active = false;
      Object classifier;
      Enumeration classifierElements = model.classifier.elements();
      // The loop stops at the first ClassController that reports active; classifiers of other
      // kinds never make the object active.
      while (classifierElements.hasMoreElements() && !active) {
        classifier = classifierElements.nextElement();
        if (classifier instanceof ClassController)
          active = ((ClassController)classifier).isActive();
      }
      
      if (active) setBorderWidth(3); else setBorderWidth(1);
    }   
    
  }

  private NameCompartment nameCompartment = new NameCompartment();
  private StringList attributes = new StringList(true, 0);
}
