package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * An object flow state is drawn like a classifier box. It is no classifier, so it shows no
 * attribute or operation compartments.
 */
public class UmlObjectFlowState extends UmlClassifier {

    public UmlObjectFlowState(NewDiagram dia, ViewElementController c) {
        super(dia, c);
    }

    protected boolean isAttributeVisibility() {
        return false;
    }

    protected boolean isOperationVisibility() {
        return false;
    }
}
