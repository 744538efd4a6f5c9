/*
 * Draws a use case as an oval box: a centered stereotype line and a bold name stacked in an inner
 * box, followed by an extension-point list. That list is shown only when the UseCaseController
 * model has any extension points. Hit testing goes through an Oval sized to the box, and update
 * rewrites every label from the model on each notification.
 */
package umlaut.ui.umlElements.userObjects;

import java.awt.Point;
import java.util.Enumeration;
import java.util.Observable;

import umlaut.ui.base.userObjects.Composite;
import umlaut.ui.base.userObjects.Font;
import umlaut.ui.base.userObjects.Oval;
import umlaut.ui.base.userObjects.StringList;
import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.editors.NodeRenderer;

public class UseCase extends VBox {

  public UseCase() {
    super(false, 0);
    setSeparator();
    setOvalBorder();
    setPadding(10,10);


    stereotype = new StringObject("");
    stereotype.setAlignment(CENTER, CENTER);

    name = new StringObject("", new Font("Serif", 
                            Font.BOLD, 14));
    name.setAlignment(CENTER, CENTER);

    extensionPoints = new StringList(true, 0);
    // Hidden until an update finds extension points, so a fresh use case shows only the stereotype
    // and the name.
    extensionPoints.setInvisible();

    Composite inner = new VBox (true, 0);
    inner.addElement(stereotype);
    inner.addElement(name);

    addElement( inner );
    addElement( extensionPoints );

  }

  public Point intersects(Point point) {
    // A new Oval with the current width and height is built on each call, so the shape tracks
    // resizing.
    Oval oval = new Oval(getWidth(),getHeight());
    return oval.intersects(point); 
  }

  /* MVC : */
  public void update (Observable o, Object arg) {

    if (arg instanceof DestroyEvent) return;

    if (o instanceof ViewElementController) {

      UseCaseController model = 
              (UseCaseController) ((ViewElementController)o).getModel();

      name.setLabel( model.getName() );
      stereotype.setLabel( NodeRenderer.toString(model.getStereotype()) );

      // Emptied before refilling so repeated notifications do not stack duplicate entries; each
      // extension point is cast to String as it is added.
      extensionPoints.removeAllElements();
      if( !model.getExtensionPoints().isEmpty() ) {
        extensionPoints.setVisible();
   	    Enumeration e = model.getExtensionPoints().elements();
	    while (e.hasMoreElements()) 
          extensionPoints.addElement( (String)e.nextElement() );
      }
      else
        extensionPoints.setInvisible();

    }
  }

  private StringObject stereotype;
  private StringObject name;
  private StringList extensionPoints;

}
