/*
 * Shows a pattern occurrence with a PatternOccurrence drawing and adds a popup item that links a
 * chosen model element to it as a participant. The action creates a pattern participation and
 * associates it with both the occurrence and the chosen element. It then gives the participation a
 * numbered role name and places its view on the diagram.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.PatternOccurrenceController;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.editors.ElementSelectorByType;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.umlElements.userObjects.PatternOccurrence;

public class UmlPatternOccurrence extends UmlElement {

	public UmlPatternOccurrence(NewDiagram dia, ViewElementController c) {
        super(dia, c);
        this.setUserObject(new PatternOccurrence());
        update(c, null);     
    }
    
    public JPopupMenu getPopupMenu(){
        JPopupMenu popup = super.getPopupMenu();
        JMenuItem newParticipant = new JMenuItem("New participant");
        popup.add(newParticipant);
        newParticipant.addActionListener(new ActionListener(){
               public void actionPerformed(ActionEvent e) {
                   PatternOccurrenceController oc = (PatternOccurrenceController)controller;
                   DiagramController diagram = getDiagramController();
                   Controller participant = 
                   (Controller)ElementSelectorByType.select(diagram.getDiagram(), ClassList.MODEL_ELEMENT);
                   // Closing the selector without a choice yields null, and nothing is created.
                   if (participant == null) return;
                   PatternParticipationController pc = 
                        (PatternParticipationController)Repository.createModelElement(ClassList.PATTERN_PARTICIPATION);
                   Repository.addAssociation(pc.patternOccurrence, pc, oc);
                   Repository.addAssociation(pc.participant, pc, participant);
                   // The role number is the participant count read after both associations are
                   // made, so a count of 2 gives role2.
                   pc.setRolename("role"+oc.getParticipants().size());
                   // The popup's own x and y serve as the diagram position of the new view.
                   DiagramUtilities.addElement(diagram, pc, popup.getX(), popup.getY());
                }
            });
        return popup;
    }

}
