package umlaut.ui.umlElements.userObjects;

import java.util.Observable;

import umlaut.ui.base.userObjects.Font;
import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.editors.NodeRenderer;

/**
 * The name compartment of a figure: the stereotype line above the name, both centred. An empty
 * stereotype takes no room.
 */
public class NameCompartment extends VBox {

  public NameCompartment() {
    super(false, 0);
    stereotype.setAlignment(CENTER, TOP);
    name.setAlignment(CENTER, TOP);
    addElement(stereotype);
    addElement(name);
  }

  public void setName(String newName) {
    name.setLabel(newName);
  }

  /**
   * The text is shown as given; NodeRenderer already puts the guillemets around it.
   */
  public void setStereotype(String newStereotype) {
    stereotype.setLabel(newStereotype);
  }

  /**
   * Only the font changes, so the flag survives later updates.
   */
  public void setNameInItalic(boolean italic) {
    // The two fonts differ only in italic, so switching keeps the bold 12-point size.
    name.setFont(italic ? italicNameFont : nameFont);
  }

  /* MVC */
  public void update(Observable o, Object arg) {

    if (arg instanceof DestroyEvent) return;

    if (o instanceof ViewElementController) {
      Controller model = ((ViewElementController)o).getModel();
      setName(model.getName());
      // NodeRenderer.toString already adds the guillemets. When there is no stereotype, the empty
      // label takes no room.
      setStereotype(NodeRenderer.toString(model.getStereotype()));
    }
  }

  /**
   * The fonts are static and shared by every name compartment.
   */
  private static Font nameFont = new Font("SansSerif", Font.BOLD, 12);
  private static Font italicNameFont = new Font("SansSerif", Font.BOLD | Font.ITALIC, 12);

  private StringObject stereotype = new StringObject("");
  /**
   * Names start in the non-italic font until setNameInItalic is called.
   */
  private StringObject name = new StringObject("", nameFont);
}
