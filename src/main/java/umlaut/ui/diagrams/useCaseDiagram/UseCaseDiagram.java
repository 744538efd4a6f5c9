/*
 * Use case diagram view that installs its own state machine and builds a popup menu. Each menu
 * item creates an element, links the selected elements, attaches a note, or prints the diagram.
 */
package umlaut.ui.diagrams.useCaseDiagram;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.diagrams.DiagramPrint;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.diagrams.NewNote;
import umlaut.ui.diagrams.NoteAttachment;

public class UseCaseDiagram extends NewDiagram {
	
	/**
	 * Constructor for UseCaseDiagram.
	 * 
	 * @param controller
	 */
	public UseCaseDiagram(DiagramController controller) {
		super(controller);
		// Installs a UseCaseDiagramStateMachine, whose states create the communicates, uses and
		// extends links.
		setStateMachine(new UseCaseDiagramStateMachine(this));
	}
	
	/**
	 * Returns the use case diagram´s popup-menu.
	 */
	public JPopupMenu getPopupMenu() {
		// A new menu, with new listener objects, is built on every call.
		JPopupMenu result = new JPopupMenu();

		// All listeners receive this one controller, read once when the menu is built.
		final DiagramController diagram = controller;
		JMenuItem item = null;

		// Items that create elements come first. Items that link selected elements follow after a
		// separator, and Print comes last after a second separator.
		result.add(item = new JMenuItem("Actor"));
		item.addActionListener(new NewActor(diagram));
		
		result.add(item = new JMenuItem("UseCase"));
		item.addActionListener(new NewUseCase(diagram));
		
		result.add(item = new JMenuItem("Note"));
		item.addActionListener(new NewNote(diagram));
		
		result.addSeparator();
		
		result.add(item = new JMenuItem("Communicates"));
		item.addActionListener(new NewCommunicates(diagram));
		
		result.add(item = new JMenuItem("Uses"));
		item.addActionListener(new NewUses(diagram));
		
		result.add(item = new JMenuItem("Extends"));
		item.addActionListener(new NewExtends(diagram));

		result.add(item = new JMenuItem("Attach note"));
		item.addActionListener(new NoteAttachment(diagram));
		
		result.addSeparator();
		
		result.add(item = new JMenuItem("Print"));
		item.addActionListener(new DiagramPrint(this));
		
		return result;
	}
}
