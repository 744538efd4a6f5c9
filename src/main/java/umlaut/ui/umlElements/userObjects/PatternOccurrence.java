package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.StrokeBuilder;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;

/**
 * A pattern occurrence is drawn as a dashed oval around its name. The participants are shown by
 * their own participation paths.
 */
public class PatternOccurrence extends VBox {

  public PatternOccurrence() {
    super(false, 0);
    // The 10-pixel padding keeps the name inside the oval's curve.
    setPadding(10, 10);
    setBorderStroke(StrokeBuilder.dashed);
    setOvalBorder();
    setBackground(Color.white);
    // The name is centred in both directions inside the oval.
    nameCompartment.setAlignment(CENTER, CENTER);
    addElement(nameCompartment);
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
