/*
 * Draws a relationship as a path carrying a blue name label and a green stereotype label, both
 * added to the path's composite drawing. update copies the name and stereotype from the model
 * before passing the event on. Destroy events are the exception and go straight to the superclass.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.Composite;
import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.editors.NodeRenderer;

public class UmlRelationship extends BasicPath {

    public UmlRelationship(NewDiagram dia, ViewElementController c) {
        super(dia,c);
        name.setForeground(Color.blue);
        stereotype.setForeground(Color.green);
        ((Composite)getUserObject()).addElement(name);
        ((Composite)getUserObject()).addElement(stereotype);
    }

    public void update(Observable o, Object arg) {
        if (arg instanceof DestroyEvent) {
            super.update(o,arg);
            return;
        }
        if (o instanceof ViewElementController) {
            Controller model = ((ViewElementController)o).getModel();
            name.setLabel(model.getName());
            stereotype.setLabel(NodeRenderer.toString(model.getStereotype()));
        }
        super.update(o, arg);
    }

    public void reSize() {
        super.reSize();
        // Both labels sit at the path's midpoint, with the name 14 pixels lower: a path from (0,0)
        // to (100,40) puts the stereotype at (50,20) and the name at (50,34).
        name.setCoordinates((fromPoint.x + toPoint.x) / 2, (fromPoint.y + toPoint.y) / 2 + 14);
        stereotype.setCoordinates((fromPoint.x + toPoint.x) / 2, (fromPoint.y + toPoint.y) / 2);
    }

    protected StringObject name = new StringObject("");

    protected StringObject stereotype = new StringObject("");
}
