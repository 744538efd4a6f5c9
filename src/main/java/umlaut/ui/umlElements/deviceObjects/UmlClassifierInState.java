/*
 * Classifier-in-state figure that is built and drawn exactly as a class figure, with no behaviour
 * of its own.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

public class UmlClassifierInState extends UmlClass {

    public UmlClassifierInState(NewDiagram frame, ViewElementController controller) {
        super(frame, controller);
    }
}
