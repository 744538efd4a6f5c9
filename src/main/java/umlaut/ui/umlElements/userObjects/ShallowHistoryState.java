package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;

/**
 * The shallow history pseudo state is drawn as an "H" in a circle.
 */
public class ShallowHistoryState extends VBox {

  /**
   * Draws as a circle with the letter centred inside it.
   */
  public ShallowHistoryState() {
    super(false, 0);
    setOvalBorder();
    // More room at the sides than above and below, so the outline is about round.
    setPadding(6, 3);
    setBackground(Color.white);
    letter.setAlignment(CENTER, CENTER);
    addElement(letter);
  }

  /* MVC */
  public void update(Observable o, Object arg) {
    // The letter is fixed, so there is nothing to refresh from the model.
    if (arg instanceof DestroyEvent) return;
  }

  /**
   * Field initializers run after super(...) returns but before the rest of the constructor body,
   * so letter already exists when the constructor adds it.
   */
  private StringObject letter = new StringObject("H");
}
