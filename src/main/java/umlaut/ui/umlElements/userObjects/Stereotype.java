/*
 * Draws a stereotype as a cyan rectangular box holding a name compartment above a centered "{base
 * = ...}" label, both refreshed from the StereotypeController on each update.
 */
package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.Font;
import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.controllers.ViewElementController;

public class Stereotype extends VBox {
  
  public Stereotype() {
    super(true, 0);
    setPadding(5,5);
    setBackground(Color.cyan);
    base.setAlignment(CENTER,TOP);
    addElement(nameCompartment);
    addElement(base);
    setRectangularBorder();
    setSeparator();
  }

  /* MVC */
  public void update(Observable o, Object arg) {

    if (arg instanceof DestroyEvent) return;

    if (o instanceof ViewElementController) {

      StereotypeController model = 
        (StereotypeController) ((ViewElementController)o).getModel();
      
      // Italics are switched off before the name compartment updates itself from the same
      // notification.
      nameCompartment.setNameInItalic(false);
      nameCompartment.update(o, arg);
      // A base class of Class yields "{base = Class}"; a null value prints as "null" through
      // string concatenation.
      base.setLabel("{base = "+model.getBaseClass()+"}");
    }
  }
  
  /**
   * Field initializers run before the constructor body, so both compartments exist when the
   * constructor adds them.
   */
  private NameCompartment nameCompartment = new NameCompartment();

  private StringObject base = new StringObject(
                                "",
                                new Font("SansSerif", Font.PLAIN, 12));
}
