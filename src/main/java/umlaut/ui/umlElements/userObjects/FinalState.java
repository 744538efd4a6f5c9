package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.Circle;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;

/**
 * The final state is drawn as a bull's eye: a white circle around a black dot.
 */
public class FinalState extends VBox {

  public FinalState() {
    super(false, 0);
    setOvalBorder();
    setPadding(4, 4);
    // Set before the dot is added, because a box passes its background on to its children.
    setBackground(Color.white);
    dot.setAlignment(CENTER, CENTER);
    addElement(dot);
    // This is set after addElement, so it overrides the white that the box passed on to the dot
    // when it was added.
    dot.setBackground(Color.black);
  }

  /* MVC */
  public void update(Observable o, Object arg) {
    // A pseudo state shows no text, so there is nothing to refresh from the model.
    if (arg instanceof DestroyEvent) return;
  }

  private Circle dot = new Circle(6);
}
