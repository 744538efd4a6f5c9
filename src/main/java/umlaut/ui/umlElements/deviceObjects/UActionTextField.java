/*
 * Shows a controller as centered text produced by NodeRenderer. It listens to that controller and
 * renders again whenever a SCRIPT attribute changes.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.Controller;
import umlaut.ui.editors.NodeRenderer;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.modelNodes.ModelNodeEvent;
import umlaut.ui.modelNodes.ModelNodeListener;

public class UActionTextField extends UTextField implements ModelNodeListener{
  public UActionTextField(Controller aModel) {
    setModel(aModel);
    setHorizontalAlignment(CENTER);
  }

  public void setModel(Controller aModel) {
    // The listener moves from the old controller to the new one, and the text is refreshed right
    // away.
    if (node != null) node.removeModelNodeListener(this);
    if (aModel != null) {
      node = aModel;
      node.addModelNodeListener(this);
      update();
    }
  }

  public Controller getModel() {
    return node;
  }

  public void attributesChanged(ModelNodeEvent event) {
    for (int i = 0; i < event.getAttributes().length; i++) {
      if (event.getAttributes()[i] == AttributeList.SCRIPT) update();
    }
  }

  protected void update() {
     setText(NodeRenderer.toString(getModel()));
  }

  private Controller node;
}
