/*
 * Name field for a stereotype that shows the model's name between guillemets, as HTML text.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.StereotypeController;

public class UStereotypeTextField extends UNameTextField {

    public UStereotypeTextField(StereotypeController controller) {
        super(controller);
    }

    protected void update() {
        setText("<html>\u00ab"+getModel().getName()+"\u00bb");
    }

}
