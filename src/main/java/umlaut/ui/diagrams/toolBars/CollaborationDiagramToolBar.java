/*
 * Builds the collaboration diagram tool bar. After the inherited zoom buttons it adds a plain icon
 * button and two action entries, one for a new package and one for a new class.
 */
package umlaut.ui.diagrams.toolBars;

import javax.swing.JButton;

import umlaut.ui.diagrams.actions.NewClassAction;
import umlaut.ui.diagrams.actions.NewPackageAction;
import umlaut.ui.diagrams.collaborationDiagram.CollaborationDiagram;
import umlaut.ui.treeNodes.IconManager;

/** Tool bar for a collaboration diagram
 */
public class CollaborationDiagramToolBar extends DiagramToolBar {
    public CollaborationDiagramToolBar(CollaborationDiagram diagram) {
	super(diagram);
	// The button shows the attribute icon, and no listener is attached to it here.
	add(new JButton(IconManager.getIcon("./icons/attribute.gif")));
	add(new NewPackageAction());
	add(new NewClassAction());
    }
}
