/*
 * Collaboration diagram view that reuses the ClassDiagram behaviour it extends, installs a
 * CollaborationDiagramStateMachine, and supplies its own tool bar and right-click menu. The menu
 * combines collaboration items (ClassifierRole, AssociationRole) with class-diagram and shared
 * element and relation items. Each item gets a fresh listener bound to the diagram's controller,
 * except Print, which is bound to this view.
 */
package umlaut.ui.diagrams.collaborationDiagram;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.diagrams.DiagramPrint;
import umlaut.ui.diagrams.NewComponent;
import umlaut.ui.diagrams.NewDependency;
import umlaut.ui.diagrams.NewInterface;
import umlaut.ui.diagrams.NewNote;
import umlaut.ui.diagrams.NoteAttachment;
import umlaut.ui.diagrams.classDiagram.ClassDiagram;
import umlaut.ui.diagrams.classDiagram.NewAssociation;
import umlaut.ui.diagrams.classDiagram.NewClass;
import umlaut.ui.diagrams.classDiagram.NewInheritance;
import umlaut.ui.diagrams.classDiagram.NewPackage;
import umlaut.ui.diagrams.toolBars.CollaborationDiagramToolBar;

public class CollaborationDiagram extends ClassDiagram
{

   /**
    *  Constructor for the CollaborationDiagram object
    *
    *@param  controller  The controller to the corresponding
    *      CollaborationController
    */
   public CollaborationDiagram(DiagramController controller)
   {
      super(controller);
      // Runs after the superclass constructor, so this state machine replaces any state machine
      // set there; it adds the AssociationRole drawing state.
      setStateMachine(new CollaborationDiagramStateMachine(this));
   }


   /**
    *  Gets a appropriate tool bar for this type of diagram.
    *
    *@return    The tool bar
    */
   public JToolBar getToolBar()
   {
      // A new tool bar is built on every call rather than cached.
      return new CollaborationDiagramToolBar(this);
   }

   /**
    *  Returns the popupMenu for this kind of diagram.
    *
    *@return    The popupMenu value
    */
   public JPopupMenu getPopupMenu()
   {
      // The menu and all its listeners are rebuilt on each call, so they use the controller held
      // at that moment.
      JPopupMenu menu = new JPopupMenu();
      JMenuItem menuItem = null;
          DiagramController diagram = controller;

                menuItem = menu.add(new JMenuItem("ClassifierRole"));
                menuItem.addActionListener( new NewClassifierRole(diagram));
                menuItem = menu.add(new JMenuItem("AssociationRole"));
                menuItem.addActionListener( new NewAssociationRole(diagram));
                menuItem = menu.add(new JMenuItem("Package"));
                menuItem.addActionListener( new NewPackage(diagram));
                menuItem = menu.add(new JMenuItem("Class"));
                menuItem.addActionListener( new NewClass(diagram));
                menuItem = menu.add(new JMenuItem("Component"));
                menuItem.addActionListener( new NewComponent(diagram));
                menuItem = menu.add(new JMenuItem("Interface"));
                menuItem.addActionListener( new NewInterface(diagram));
                menuItem = menu.add(new JMenuItem("Note"));
                menuItem.addActionListener( new NewNote(diagram));
                // Separators split the menu into element creation, relation creation and printing
                // groups. The AssociationRole item sits in the first group even though it needs
                // two roles already selected.
                menu.addSeparator();
                menuItem = menu.add(new JMenuItem("Inheritance"));
                menuItem.addActionListener( new NewInheritance(diagram));
                menuItem = menu.add(new JMenuItem("Association"));
                menuItem.addActionListener( new NewAssociation(diagram));
                menuItem = menu.add(new JMenuItem("Dependency"));
                menuItem.addActionListener( new NewDependency(diagram));
                menuItem = menu.add(new JMenuItem("Attach note"));
                menuItem.addActionListener( new NoteAttachment(diagram));
           menu.addSeparator();
           menuItem = menu.add(new JMenuItem("Print"));
           // Print is the only item whose listener receives this diagram view instead of its
           // controller.
           menuItem.addActionListener( new DiagramPrint(this));

      return menu;
   }

}
