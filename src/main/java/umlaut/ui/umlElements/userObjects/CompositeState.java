package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Observable;

import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;

/**
 * A composite state is drawn like a state, a rounded grey box with the name at the top, with room
 * below for the substates, which are figures of their own drawn over it.
 */
public class CompositeState extends VBox {

  public CompositeState() {
    super(false, 0);
    setPadding(5, 5);
    addElement(nameCompartment);
    // The rounded border and grey background match the plain state figure.
    setRoundRectangularBorder();
    setBackground(Color.lightGray);
  }

  /**
   * At least 150x100, so that an autosized composite state still has room for substates.
   */
  public Dimension getPreferredSize() {
    Dimension d = super.getPreferredSize();
    // Each side is clamped on its own, so a preferred 80x120 becomes 150x120.
    return new Dimension(Math.max(d.width, 150), Math.max(d.height, 100));
  }

  /* MVC */
  public void update(Observable o, Object arg) {

    if (arg instanceof DestroyEvent) return;

    if (o instanceof ViewElementController) {
      nameCompartment.update(o, arg);
    }
  }

  private NameCompartment nameCompartment = new NameCompartment();
}
