package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.Circle;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;

/**
 * The initial pseudo state is drawn as a filled black dot.
 */
public class InitialState extends VBox {

  public InitialState() {
    super(false, 0);
    // Only the dot is filled; the box itself keeps its default background.
    dot.setBackground(Color.black);
    addElement(dot);
  }

  /* MVC */
  public void update(Observable o, Object arg) {
    // A pseudo state shows no text, so there is nothing to refresh from the model.
    if (arg instanceof DestroyEvent) return;
  }

  private Circle dot = new Circle(7);
}
