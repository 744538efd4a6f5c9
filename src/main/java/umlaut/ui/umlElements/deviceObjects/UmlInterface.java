/*
 * Classifier figure for interfaces that turns attribute visibility off by returning false from
 * isAttributeVisibility.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

public class UmlInterface extends UmlClassifier {

    public UmlInterface(NewDiagram d, ViewElementController c) {
        super(d,c);
    }

    protected boolean isAttributeVisibility() {
        return false;
    }    

}
