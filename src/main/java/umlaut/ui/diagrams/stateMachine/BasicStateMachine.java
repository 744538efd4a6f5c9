/*
 * Concrete state machine for a diagram. It creates one instance of each state it can switch to and
 * starts in the idle state.
 */
package umlaut.ui.diagrams.stateMachine;

import javax.swing.JPopupMenu;

import umlaut.ui.diagrams.DependencyState;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.diagrams.NoteAttachmentState;

public class BasicStateMachine
    extends StateMachine
{
    public IdleState IDLE_STATE = new IdleState (this);
    public SelectedState SELECTED_STATE = new SelectedState(this);
    public ResizingState RESIZING_STATE = new ResizingState(this);
    /**
     * PopupState reads the diagram's popup menu in its constructor. This works because
     * super(diagram) stores the diagram before these field initialisers run.
     */
    public PopupState POPUP_STATE = new PopupState (this);
    public NoteAttachmentState NOTE_ATTACHMENT_STATE = new NoteAttachmentState(this);
    public DependencyState DEPENDENCY_STATE = new DependencyState(this);

    public BasicStateMachine (NewDiagram diagram)
    {
        super (diagram);
	    changeState(IDLE_STATE);
	}

    public JPopupMenu getPopupMenu()
    {
        return getDiagram().getPopupMenu();
    }    
}
