/*
 * Class-diagram editor built on NewDiagram. The constructor installs a state machine bound to this
 * diagram, and getToolBar supplies the class-diagram toolbar. getPopupMenu builds the right-click
 * menu. Its creation and relation items hand the inherited controller to listener objects, which
 * read the diagram's last popup event for placement and its current selection for relations. The
 * print, autosize, redraw and zoom items act on this diagram directly.
 */
package umlaut.ui.diagrams.classDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.diagrams.DiagramPrint;
import umlaut.ui.diagrams.NewComponent;
import umlaut.ui.diagrams.NewDependency;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.diagrams.NewInterface;
import umlaut.ui.diagrams.NewNote;
import umlaut.ui.diagrams.NoteAttachment;
import umlaut.ui.diagrams.toolBars.ClassDiagramToolBar;

public class ClassDiagram  extends NewDiagram  {

    public ClassDiagram(DiagramController controller) {
        super(controller);
        // The state machine is created only after super returns, so it receives a fully
        // constructed diagram; its inheritance and association states are built against that
        // machine.
        setStateMachine(new ClassDiagramStateMachine(this));
    }

    public JToolBar getToolBar() {
        // A new toolbar instance is returned on every call.
        return new ClassDiagramToolBar(this);
    }

    public JPopupMenu getPopupMenu() {
        // A fresh menu and fresh listener objects are built on every call.
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem popupItem = null;
        // All creation and relation listeners share this one controller reference, taken from the
        // inherited field when the menu is built.
        DiagramController diagramController = controller;
        popupItem = popupMenu.add(new JMenuItem("Package"));
        popupItem.addActionListener(new NewPackage(diagramController));
        popupItem = popupMenu.add(new JMenuItem("Class"));
        popupItem.addActionListener(new NewClass(diagramController));
        popupItem = popupMenu.add(new JMenuItem("Component"));
        popupItem.addActionListener(new NewComponent(diagramController));
        popupItem = popupMenu.add(new JMenuItem("Interface"));
        popupItem.addActionListener(new NewInterface(diagramController));
        popupItem = popupMenu.add(new JMenuItem("Note"));
        popupItem.addActionListener(new NewNote(diagramController));
        popupMenu.addSeparator();
        // Inheritance and Association need exactly two suitable elements selected when the item is
        // chosen; otherwise their listeners create nothing.
        popupItem = popupMenu.add(new JMenuItem("Inheritance"));
        popupItem.addActionListener(new NewInheritance(diagramController));
        popupItem = popupMenu.add(new JMenuItem("Association"));
        popupItem.addActionListener(new NewAssociation(diagramController));
        popupItem = popupMenu.add(new JMenuItem("Dependency"));
        popupItem.addActionListener(new NewDependency(diagramController));
        popupItem = popupMenu.add(new JMenuItem("Attach note"));
        popupItem.addActionListener(new NoteAttachment(diagramController));
        popupMenu.addSeparator();
        popupItem = popupMenu.add(new JMenuItem("Print"));
        // Print receives the diagram itself, while the creation and relation items receive its
        // controller.
        popupItem.addActionListener(new DiagramPrint(this));
        popupMenu.addSeparator();
        popupItem = popupMenu.add(new JMenuItem("Autosize all"));
        popupItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                autosizeAllComponents();
            }
        });
        popupItem = popupMenu.add(new JMenuItem("Redraw"));
        popupItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                redrawDevice();
            }
        });
        popupItem = popupMenu.add(new JMenuItem("Zoom In"));
        popupItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Zoom in uses a factor of 1.1 and zoom out uses 0.91, close to 1/1.1, so one step
                // each way gives 1.1 × 0.91 = 1.001, almost the starting scale.
                setRelativeZoomFactor(1.1);
            }
        });
        popupItem = popupMenu.add(new JMenuItem("Zoom Out"));
        popupItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setRelativeZoomFactor(0.91);
            }
        });
        popupItem = popupMenu.add(new JMenuItem("Reset Zoom"));
        popupItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                resetZoom();
            }
        });

        return popupMenu;
    }
}
