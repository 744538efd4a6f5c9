/*
 * Dependency line with an arrow at the target end and a dashed stroke. It is built from the
 * diagram of the given diagram controller, and its user object is refreshed after the symbol and
 * stroke are set.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.base.userObjects.ArrowSymbol;
import umlaut.ui.base.userObjects.StrokeBuilder;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ViewElementController;

public class UmlDependency extends UmlRelationship   {
    
    
    public UmlDependency(DiagramController d, ViewElementController c) {
        super(d.getDiagram(),c);
        setToSymbol(new ArrowSymbol());
        setStroke(StrokeBuilder.dashed);
         update(c,null);
    }

  

   
}
