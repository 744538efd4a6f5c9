package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * An object flow state is drawn exactly like a class. Only the type differs.
 */
public class UmlObjectFlowState extends UmlClass {

    public UmlObjectFlowState(NewDiagram dia, ViewElementController c) {
        super(dia, c);
    }
}
