/*
 * Draws an enumeration figure and keeps it in step with its model. The constructor stacks the name
 * compartment above a literal list, and each update from a view element controller refreshes the
 * name, then overrides the stereotype, then refills the list from the model's literals in their
 * stored order.
 */
package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Observable;

import umlaut.ui.base.userObjects.StringList;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.EnumerationLiteralController;
import umlaut.ui.controllers.ViewElementController;

/**
 * An enumeration is drawn as a white rectangle with «enumeration» and the name above one line per
 * literal.
 */
public class EnumerationType extends VBox {

  public EnumerationType() {
    super(false, 0);
    setPadding(3, 3);
    setRectangularBorder();
    setBackground(Color.white);
    addElement(nameCompartment);
    addElement(literals);
    setSeparator();
  }

  /* MVC */
  public void update(Observable o, Object arg) {

    // A destroy event leaves the figure as it is.
    if (arg instanceof DestroyEvent) return;

    if (o instanceof ViewElementController) {
      EnumerationController model =
        (EnumerationController) ((ViewElementController)o).getModel();

      nameCompartment.update(o, arg);
      // This must come after nameCompartment.update, which sets the stereotype from the model and
      // would otherwise replace this fixed text.
      nameCompartment.setStereotype("\u00abenumeration\u00bb");

      // Rebuilt on every update, so removed literals disappear.
      literals.removeAllElements();
      Enumeration e = model.getLiterals().elements();
      while (e.hasMoreElements())
        literals.addElement(((EnumerationLiteralController)e.nextElement()).getName());
    }
  }

  private NameCompartment nameCompartment = new NameCompartment();
  private StringList literals = new StringList(true, 0);
}
