package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.Polygon;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;

/**
 * A branch pseudo state is drawn as a white diamond.
 */
public class BranchState extends VBox {

  public BranchState() {
    super(false, 0);
    diamond.setBackground(Color.white);
    addElement(diamond);
  }

  /* MVC */
  public void update(Observable o, Object arg) {
    // A pseudo state shows no text, so there is nothing to refresh from the model.
    if (arg instanceof DestroyEvent) return;
  }

  /**
   * The diamond is 20x20, with corners at the middle of each side: top (10,0), right (20,10),
   * bottom (10,20), left (0,10).
   */
  private Polygon diamond = new Polygon(new int[] {10, 20, 10, 0}, new int[] {0, 10, 20, 10});
}
