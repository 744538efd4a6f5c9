package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.BranchState;

/**
 * Class representing UML branch state symbol in diagram.
 */
public class UmlBranchState extends UmlElement {

    /**
     * Create a new branch state symbol UmlBranchState.
     */
    public UmlBranchState(NewDiagram frame, ViewElementController controller) {
        super(frame, controller);

        setUserObject(new BranchState());

        update(controller,null);
    }
}
