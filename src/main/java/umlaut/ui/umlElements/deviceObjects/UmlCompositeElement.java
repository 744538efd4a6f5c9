/*
 * Figure that owns child figures. addElement records each child in a vector, sets its depth to one
 * more than its own and makes itself the child's container. drag moves itself and then passes the
 * same offset to every recorded child.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.util.Vector;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

public class UmlCompositeElement extends UmlElement {

    public UmlCompositeElement(ViewElementController c) {
        super(c);
    }    
    public UmlCompositeElement(NewDiagram d, ViewElementController c) {
        super(d,c);
    }

    public void addElement(UmlElement e) {
        items.addElement(e);
        e.setDepth(this.getDepth()+1);
        e.setContainer(this);
    }

    /**
     * Children receive the same x and y as this figure, so the group moves together.
     */
    public void drag(int x, int y) {
        super.drag(x,y);
        for (int i = 0; i < items.size(); i++) 
           ((UmlElement)items.elementAt(i)).drag(x, y);
    }   
    Vector items=new Vector();  
    public boolean isNewInterface() { return true; } 
}
