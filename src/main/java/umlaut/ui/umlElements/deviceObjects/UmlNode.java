/*
 * Shows a node model element as a box with a depth edge along its top and right, with its name
 * label above a canvas of nested views, and adds popup items that create nodes, components and
 * objects inside it. The constructor builds the label and the canvas in order. addElement puts any
 * view on the canvas, and setSelected swaps the painted border between red and blue. The three
 * popup actions differ only in the element kind they request from the Repository and the
 * controller type they cast it to.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.EmptyBorder;

import umlaut.ui.base.deviceObjects.DeviceCanvas;
import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NodeController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class UmlNode extends UmlCompositeElement {
    /**
     * Name label built from this element's model; it is added before itemsPanel, so the vertical
     * box puts it on top.
     */
    private UName name;

    public UmlNode(NewDiagram diagram, ViewElementController c) {
        super(diagram, c);
        // Insets of 11 on the top and right leave room for the 10-pixel depth band that NodeBorder
        // paints beside the front face.
        setBorder(new NodeBorder(this, Color.blue));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        name = new UName(getModel());
        setOpaque(true);
        add(name);
        // itemsPanel is already set here, because its field initializer runs after the superclass
        // constructor returns and before this body.
        itemsPanel.setOpaque(true);
        // With no layout manager the canvas never moves its children, so each nested view keeps
        // the bounds it is given.
        itemsPanel.setLayout(null);
        add(itemsPanel);
    }

    public boolean isNewInterface() {
        return true;
    }

    /**
     * NodeBorder fixes its colour when it is built, so a new border replaces the old one: red
     * while selected, blue otherwise.
     */
    public void setSelected(boolean b) {
        Color c = b ? Color.red : Color.blue;
        setBorder(new NodeBorder(this, c));
    }

    // PopupMenu
   public JPopupMenu getPopupMenu(){
        // Each item below creates a model element owned by the diagram's package and places it on
        // the diagram at the popup's position. It then moves that element's view into this node
        // and records this node's external id as its "parent" property.
        JPopupMenu popup = super.getPopupMenu();
        // Added after whatever entries the superclass menu already holds.
        JMenuItem addNode = new JMenuItem("Add Node");
        popup.add(addNode);
        addNode.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e) {
                        DiagramController diagram = getDiagramController();
                        // The cast holds only if createModelElement returns a NodeController for
                        // ClassList.NODE; otherwise the action throws ClassCastException.
                        NodeController newmodel = (NodeController)
                             Repository.createModelElement(ClassList.NODE);
                        Repository.addAssociation(diagram.getPackage().ownedElement, diagram.getPackage(), newmodel);
                        addElementAtPopup(diagram, newmodel, itemsPanel);
                     // add the view of the newly created element to this node's items panel
                     UmlNode.this.addElement(newmodel.getPresentation(diagram).getViewElement());

                     // set the parent property of the newly created element
                     newmodel.getPresentation(diagram).setProperty("parent",
                          controller.getPresentation(diagram).getExternalId());
                    }
        });

        // Same steps as Add Node, requesting ClassList.COMPONENT and casting to
        // ComponentController.
        JMenuItem addComponent = new JMenuItem("Add Component");
        popup.add(addComponent);
        addComponent.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e) {
                        DiagramController diagram = getDiagramController();
                        ComponentController newmodel = (ComponentController)
                             Repository.createModelElement(ClassList.COMPONENT);
                        Repository.addAssociation(diagram.getPackage().ownedElement, diagram.getPackage(), newmodel);
                        addElementAtPopup(diagram, newmodel, itemsPanel);
                     // add the view of the newly created element to this node's items panel
                     UmlNode.this.addElement(newmodel.getPresentation(diagram).getViewElement());

                     // set the parent property of the newly created element
                     newmodel.getPresentation(diagram).setProperty("parent",
                          controller.getPresentation(diagram).getExternalId());
                    }
        });

        // Same steps again for ClassList.OBJECT with an ObjectController.
        JMenuItem addObject = new JMenuItem("Add Object");
        popup.add(addObject);
        addObject.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e) {
                        DiagramController diagram = getDiagramController();
                        ObjectController newmodel = (ObjectController)
                             Repository.createModelElement(ClassList.OBJECT);
                        Repository.addAssociation(diagram.getPackage().ownedElement, diagram.getPackage(), newmodel);
                        addElementAtPopup(diagram, newmodel, itemsPanel);
                     // add the view of the newly created element to this node's items panel
                     UmlNode.this.addElement(newmodel.getPresentation(diagram).getViewElement());

                     // set the parent property of the newly created element
                     newmodel.getPresentation(diagram).setProperty("parent",
                          controller.getPresentation(diagram).getExternalId());
                    }
        });
        return popup;
    }

    /**
     * Border that paints the outline as a front rectangle with a back edge offset 10 pixels right
     * and up, joined by three diagonals.
     */
    private static class NodeBorder extends EmptyBorder {
        private Color color;
        private final UmlNode node;

        public NodeBorder(UmlNode node, Color c) {
            super(11, 3, 11, 11);
            this.node = node;
            color = c;
        }

        /**
         * The front face spans x..x+w-11 and y+10..y+h-1, the back top edge runs along y and the
         * back right edge along x+w-1. For w=100 and h=60 at 0,0 this gives a front face of 0..89
         * by 10..59, a back top edge from 10 to 99 and a back right edge from 0 to 49, with
         * diagonals at the top-left, top-right and bottom-right corners.
         */
        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            g.setColor(color);
            g.drawLine(x, y + 10, x, y + h - 1);
            g.drawLine(x, y + 10, x + 10, y);
            g.drawLine(x + 10, y, x + w - 1, y);
            g.drawLine(x, y + 10, x + w - 11, y + 10);
            g.drawLine(x + w - 11, y + 10, x + w - 1, y);
            g.drawLine(x + w - 11, y + 10, x + w - 11, y + h - 1);
            g.drawLine(x + w - 1, y, x + w - 1, y + h - 11);
            g.drawLine(x, y + h - 1, x + w - 11, y + h - 1);
            g.drawLine(x + w - 11, y + h - 1, x + w - 1, y + h - 11);
        }
    }

      /**
       * Canvas for nested views; addElement and the popup actions put children here rather than on
       * the node itself.
       */
      private JPanel itemsPanel = new DeviceCanvas();

      public void addElement(UmlElement e) {
            itemsPanel.add(e);
      }

}
