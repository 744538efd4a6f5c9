/*
 * Generalization line whose target end is an inheritance symbol with a white background. The
 * symbol is set before update(c,null) so the first refresh already draws it.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;

import umlaut.ui.base.userObjects.HeirSymbol;
import umlaut.ui.base.userObjects.UserObject;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

public class UmlGeneralization extends UmlRelationship   {
        
            public UmlGeneralization( NewDiagram d,ViewElementController c) {
                super(d, c);   
                UserObject o = new HeirSymbol();
                o.setBackground(Color.white);
                setToSymbol(o);
                update(c,null);
            }    
            
}
