/*
 * Builds the class diagram tool bar. The inherited zoom buttons come first, followed by one
 * drag-to-create button for each element kind, each pairing a ClassList type with its icon.
 */
package umlaut.ui.diagrams.toolBars;

import umlaut.ui.diagrams.classDiagram.ClassDiagram;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.treeNodes.IconManager;

/** Tool bar for a class diagram
 */
public class ClassDiagramToolBar extends DiagramToolBar {
    public ClassDiagramToolBar(ClassDiagram diagram) {
	super(diagram);
	// The order of these calls fixes the left-to-right order of the creation buttons after the
	// zoom buttons.
	add(new CreateButton(ClassList.CLASS, IconManager.getIcon("./icons/class.gif")));
	add(new CreateButton(ClassList.COMPONENT, IconManager.getIcon("./icons/component.gif")));
	add(new CreateButton(ClassList.INTERFACE, IconManager.getIcon("./icons/interface.gif")));
	add(new CreateButton(ClassList.COMMENT, IconManager.getIcon("./icons/note.gif")));
	add(new CreateButton(ClassList.PACKAGE, IconManager.getIcon("./icons/package.gif")));
    }
}
