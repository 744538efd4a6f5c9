package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;

/**
 * Fork and join pseudo states are drawn as a thick black bar. The bar is the box's own filled
 * border, so it stretches to the allocated size; the padding gives its preferred size, 60x6.
 */
public class HorizontalSynchronizationBar extends VBox {

  public HorizontalSynchronizationBar() {
    super(false, 0);
    setRectangularBorder();
    // Padding on each side with no children gives a 60x6 preferred size.
    setPadding(30, 3);
    setBackground(Color.black);
  }

  /* MVC */
  public void update(Observable o, Object arg) {
    // A pseudo state shows no text, so there is nothing to refresh from the model.
    if (arg instanceof DestroyEvent) return;
  }
}
