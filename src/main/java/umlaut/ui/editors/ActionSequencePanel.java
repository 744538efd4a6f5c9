/*
 * Shows and changes the action sequence attached to a controller: the effect of a transition or
 * the action of a message. getAction and setAction are the only code that reads or writes that
 * link; any other controller type reads as null and ignores writes. The read-only text field is
 * filled only by a drop or by update. New creates a sequence, attaches it and opens an editor on
 * it. Edit opens the editor for the current one. Dropping an ActionSequenceController on the field
 * attaches it.
 */
package umlaut.ui.editors;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.diagrams.sequenceDiagram.ActionUtilities;

public class ActionSequencePanel extends JPanel implements DropTargetListener{
    private Controller controller;
    private ActionSequenceController action;
    private JTextField actionField;
    private JButton editButton;
    private JButton newButton;

    public ActionSequencePanel(Controller c) {
        super();
        setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
        controller = c;
        action = getAction(controller);
        actionField = new JTextField();
        actionField.setEditable(false);
        add(actionField);
        add(newButton = new JButton("New"));
        newButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt){
                    // The new sequence is attached to the controller before its editor opens; the
                    // text field is not refreshed here, only by a later update call.
                    action = ActionUtilities.newActionSequence();
                    setAction(action);
                    new EditorVisitor().visitActionSequence(action);
                }});
        add(editButton = new JButton("Edit"));
        editButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt){
                    if (action != null){
                        new EditorVisitor().visitActionSequence(action);
                    }
                }});
        new DropTarget(actionField, DnDConstants.ACTION_COPY_OR_MOVE,this);
    }

    public void drop(DropTargetDropEvent evt){
        try {
            Transferable transferable = evt.getTransferable();
            // Only the first offered data flavor is tried; anything that is not an
            // ActionSequenceController is rejected, and any exception is printed.
            Object droppedItem = transferable.getTransferData(transferable.getTransferDataFlavors()[0]);
            if (droppedItem instanceof ActionSequenceController){
                action = (ActionSequenceController)droppedItem;
                evt.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
                setAction(action);
                actionField.setText(NodeRenderer.toString(action));
                evt.dropComplete(true);
            } else {
                System.out.println("Only actions are allowed");
                evt.rejectDrop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the sequence from the controller, so a link changed elsewhere is picked up and
     * shown.
     */
    public void update(){
        action = getAction(controller);
        actionField.setText(NodeRenderer.toString(action));
    }

    /// empty methods
    public void dragEnter(DropTargetDragEvent evt){}
    public void dragExit(DropTargetEvent evt){}
    public void dragOver(DropTargetDragEvent evt){}
    public void dropActionChanged(DropTargetDragEvent evt){}

    private void setAction(ActionSequenceController action){
        if (controller instanceof TransitionController) {
            ((TransitionController)controller).setEffect(action);
        } else if (controller instanceof MessageController) {
            ((MessageController)controller).setAction(action);
        }
    }

    /**
     * Casts the stored value to ActionSequenceController; returns null for controllers that are
     * neither transitions nor messages.
     */
    private ActionSequenceController getAction(Controller controller){
        if (controller instanceof TransitionController) {
            return (ActionSequenceController)((TransitionController)controller).getEffect();
        } else if (controller instanceof MessageController) {
            return (ActionSequenceController)((MessageController)controller).getAction();
        }
        return null;
    }
}
