package umlaut.ui.umlElements.userObjects;

import java.util.Observable;

import umlaut.ui.base.userObjects.Circle;
import umlaut.ui.base.userObjects.Polygon;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;

/**
 * An actor is drawn as a stick figure, a head above a body, with its name compartment below.
 */
public class Actor extends VBox {

  public Actor() {
    super(false, 0);
    setPadding(2, 2);
    // The head and body are centred horizontally over the name compartment.
    head.setAlignment(CENTER, TOP);
    body.setAlignment(CENTER, TOP);
    addElement(head);
    addElement(body);
    addElement(nameCompartment);
  }

  /* MVC */
  public void update(Observable o, Object arg) {

    // A destroyed element is not read again.
    if (arg instanceof DestroyEvent) return;

    if (o instanceof ViewElementController) {
      nameCompartment.update(o, arg);
    }
  }

  private Circle head = new Circle(8);

  // The outline runs out along each limb and back, so the closed polygon draws only the strokes:
  // neck, arms at y 6, trunk down to the hip at y 18, then both legs.
  private Polygon body = new Polygon(new int[] {12, 12, 0, 24, 12, 12, 0, 12, 24, 12},
                                     new int[] { 0,  6, 6,  6,  6, 18, 32, 18, 32, 18});

  private NameCompartment nameCompartment = new NameCompartment();
}
