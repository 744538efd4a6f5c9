/*
 * Draws a signal as a padded white rectangle holding one name compartment. Each update from a
 * ViewElementController is passed to that compartment, and then the fixed stereotype text is set;
 * destroy events are ignored.
 */
package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;

/**
 * A signal is drawn as a white rectangle with «signal» above its name.
 */
public class Signal extends VBox {

  public Signal() {
    super(false, 0);
    setPadding(3, 3);
    setRectangularBorder();
    setBackground(Color.white);
    addElement(nameCompartment);
  }

  /* MVC */
  public void update(Observable o, Object arg) {

    if (arg instanceof DestroyEvent) return;

    if (o instanceof ViewElementController) {
      nameCompartment.update(o, arg);
      // Set after the compartment's own update, so this text is the last stereotype set on it.
      nameCompartment.setStereotype("\u00absignal\u00bb");
    }
  }

  private NameCompartment nameCompartment = new NameCompartment();
}
