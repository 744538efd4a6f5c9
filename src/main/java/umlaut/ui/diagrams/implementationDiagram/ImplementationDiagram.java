package umlaut.ui.diagrams.implementationDiagram;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.diagrams.DiagramPrint;
import umlaut.ui.diagrams.NewComponent;
import umlaut.ui.diagrams.NewDependency;
import umlaut.ui.diagrams.NewDiagram;

/**
 *  An implementation diagram with components, nodes, objects and links.
 *
 */
public class ImplementationDiagram extends NewDiagram
{

    /**
     *  Constructor for an ImplementationDiagram. Sets an
     *  ImplementationDiagramStateMachine as the stateMachine.
     *
     *@param  controller  The controller for the corresponding DiagramController
     */
    public ImplementationDiagram(DiagramController controller)
    {
        super(controller);
        setStateMachine(new ImplementationDiagramStateMachine(this));
    }


    /**
     *  Gets the popupMenu for an ImplementationDiagram
     *
     *@return    The popupMenu value
     */
    public JPopupMenu getPopupMenu()
    {
        // A new menu is built on each call; the Node and Object items need no selection, while
        // Link needs two selected instances.
        JPopupMenu menu = new JPopupMenu();
        JMenuItem menuItem = null;
        DiagramController diagram = controller;

        menuItem = menu.add(new JMenuItem("Component"));
        menuItem.addActionListener(new NewComponent(diagram));
        menuItem = menu.add(new JMenuItem("Node"));
        menuItem.addActionListener(new NewNode(diagram));
        menuItem = menu.add(new JMenuItem("Object"));
        menuItem.addActionListener(new NewObject(diagram));
        menuItem = menu.add(new JMenuItem("Link"));
        menuItem.addActionListener(new NewLink(diagram));
        // Connectors follow the separator; Print has no separator of its own here.
        menu.addSeparator();
        menuItem = menu.add(new JMenuItem("Dependency"));
        menuItem.addActionListener(new NewDependency(diagram));
        menuItem = menu.add(new JMenuItem("Print"));
        menuItem.addActionListener(new DiagramPrint(this));
        return menu;
    }
}
