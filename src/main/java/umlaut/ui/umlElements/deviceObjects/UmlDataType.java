/*
 * Classifier figure for data types that turns attribute visibility off by returning false from
 * isAttributeVisibility.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

public class UmlDataType extends UmlClassifier {

    public UmlDataType(NewDiagram d,ViewElementController c) {
        super(d,c);
    }
    
    protected boolean isAttributeVisibility() {
        return false;
    } 
}
