package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * Represents a UML association line.
 */
public class UmlAssociation extends AssociationPath {

    /**
     * Create a new UmlAssociation
     */
    public UmlAssociation(NewDiagram diagram, ViewElementController controller) {
        super(diagram, controller);
        // Draws the line from the controller's current state once on creation.
        update(controller,null);
    }
}
