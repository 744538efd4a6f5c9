package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * Swing component for the UML classifier role symbol.
 */
public class UmlClassifierRole extends UmlClassifier {

    /**
     * Create a UmlClassifierRole.
     */
    public UmlClassifierRole(NewDiagram frame, ViewElementController controller) {
        super(frame, controller);
    }

    // classifier role never shows attributes
    protected boolean isAttributeVisibility() {
        return false;
    }

    // classifier role never shows operations
    protected boolean isOperationVisibility() {
        return false;
    }

}
