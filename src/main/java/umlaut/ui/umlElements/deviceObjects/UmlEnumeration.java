/*
 * Enumeration figure drawn by an EnumerationType user object, filled from the controller once set.
 * The popup menu extends the base menu with an item that creates an enumeration literal in the
 * repository and attaches it to this enumeration's model element through its literal association.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import umlaut.ui.controllers.EnumerationLiteralController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.umlElements.userObjects.EnumerationType;

public class UmlEnumeration extends UmlElement {

    public UmlEnumeration(NewDiagram d,ViewElementController c) {
        super(d,c);
        setUserObject(new EnumerationType());
         update(c,null);
    }
       
         public JPopupMenu getPopupMenu() {
        JPopupMenu popup=super.getPopupMenu();
        AbstractButton b=null;
        b=popup.add(new JMenuItem("Add Enumeration Literal"));
        b.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
               getDiagramController();
               // The new literal is added to this enumeration's model controller, not placed
               // at a diagram position.
               EnumerationLiteralController el=(EnumerationLiteralController)Repository.createModelElement(ClassList.ENUMERATION_LITERAL);
               // The cast assumes this figure's model controller is an EnumerationController, and
               // the enumeration is the owner end of the association.
               Repository.addAssociation(((EnumerationController)controller).literal,controller,el);
          }
        });    
        return popup;
        }    

}
