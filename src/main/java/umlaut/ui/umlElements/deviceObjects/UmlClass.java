/*
 * Class figure that extends the classifier's attribute handling. When the active flag changes, the
 * border is redrawn in black, 2 pixels thick for an active class and 1 otherwise.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;

import javax.swing.BorderFactory;

import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.interpreter.AttributeList;

/**
 * Class representing class symbol in diagram.
 */
public class UmlClass extends UmlClassifier {


    /**
     * Create a new class symbol UmlClass.
     */
    public UmlClass(NewDiagram frame, ViewElementController controller) {
        super(frame, controller);
    }


    public void processAttributeChanged(Object source, AttributeController attribute) {
        // The superclass handles the change first.
        super.processAttributeChanged(source,attribute);
        ClassController c = (ClassController) getModel();
        // The attribute is matched by identity against the IS_ACTIVE constant.
        if (attribute == AttributeList.IS_ACTIVE) {
            setBorder(BorderFactory.createLineBorder(Color.black,
                    c.isActive()? 2 : 1));
        }
    }
}
