package umlaut.ui.umlElements.deviceObjects;

import java.util.Observable;

import umlaut.ui.base.userObjects.StrokeBuilder;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.editors.NodeRenderer;

/**
 * Dashed relationship that is labelled with the participation's role name rather than the model
 * name.
 */
public class UmlPatternParticipation extends UmlRelationship {

     public UmlPatternParticipation(NewDiagram dia, ViewElementController c) {
        super(dia, c);
        setStroke(StrokeBuilder.dashed);
        update(c, null);     
    }
    
    public void update (Observable o, Object arg) {
        // The superclass sets the name label first. Running after it means the role name and
        // stereotype set here are the ones that remain; they are laid out again to be painted.
        super.update(o,arg);
        if (o instanceof ViewElementController && !(arg instanceof DestroyEvent)) {
            PatternParticipationController model = (PatternParticipationController)((ViewElementController)o).getModel();
            name.setLabel(model.getRolename());
            stereotype.setLabel(NodeRenderer.toString(model.getStereotype()));
            update();
        }
    }
}
