package umlaut.ui.umlElements.userObjects;

import java.util.Observable;

import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;

/**
 * A constraint is drawn as its body text between braces, without a border.
 */
public class Constraint extends VBox {

  public Constraint() {
    super(false, 0);
    setPadding(2, 2);
    addElement(body);
  }

  /* MVC */
  public void update(Observable o, Object arg) {

    if (arg instanceof DestroyEvent) return;

    if (o instanceof ViewElementController) {
      // The model is cast to a constraint, so this figure must observe only constraint view
      // elements; any other model fails the cast.
      ConstraintController model =
        (ConstraintController) ((ViewElementController)o).getModel();
      // A body "size > 0" gives "{size > 0}".
      body.setLabel("{" + model.getBody().getBody() + "}");
    }
  }

  private StringObject body = new StringObject("");
}
