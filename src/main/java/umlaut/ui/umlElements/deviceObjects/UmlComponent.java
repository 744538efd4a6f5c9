/*
 * Draws a UML component as a rectangle with two small tabs on its left edge, with a name label
 * stacked above a panel that holds nested figures. The border is replaced with a red one when the
 * component is selected and a blue one otherwise. The popup menu adds three creation items (node,
 * component, object). Each one creates a model element in the repository, registers it among the
 * diagram package's owned elements, places it at the right-click point inside the items panel,
 * adds its view as a child, and stores this component's external id as the child's "parent"
 * property. The "implement Interface" item places a chosen existing interface on the diagram
 * canvas instead.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.EmptyBorder;

import umlaut.ui.base.deviceObjects.DeviceCanvas;
import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NodeController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.editors.ElementSelectorByType;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class UmlComponent extends UmlCompositeElement{
    
    
 
    /**
     * Label built from this figure's model; it is the first child in the vertical box, so it sits
     * above the items panel.
     */
    private UName name;
    
    public UmlComponent(NewDiagram d, ViewElementController c){
            super(d,c);
            // The border is set before anything else is added, so the insets from ComponentBorder
            // already apply when the box layout places the name and the items panel.
            setBorder(new ComponentBorder(this, Color.blue));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));        
            name = new UName(getModel());

        setOpaque(true);        
            this.add(name);
        // The items panel is created by its field initializer, which runs after super(d,c)
        // returns, so it is usable here but not during the superclass constructor.
        itemsPanel.setOpaque(true);
        // With a null layout, children stay wherever their bounds put them, so nested figures keep
        // the coordinates their controllers give them.
        itemsPanel.setLayout(null);
        this.add(itemsPanel);
    }
    

public boolean isNewInterface() { return true; }   
    
      /**
       * A new border object is built on every call, because ComponentBorder's colour cannot be
       * changed after construction.
       */
      public void setSelected(boolean s) {
        Color c=(s ? Color.red : Color.blue);
        setBorder(new ComponentBorder(this, c));
        }
            
   /**
    * Empty border that reserves space and paints the component outline, the main box and the two
    * tabs, in one colour.
    */
   private static class ComponentBorder extends EmptyBorder {
    private Color color;
    private final UmlComponent owner;
    public ComponentBorder(UmlComponent c, Color col) {
        // Insets are top 10, left 30, bottom 1, right 1. The 30-pixel left inset leaves room for
        // the two 29-pixel-wide tabs.
        super(10, 30, 1, 1);
        owner=c;
        color=col;
        }
    public void paintBorder(Component c, Graphics g, int x, int y,
                            int w, int h) {
        g.setColor(color);
        // drawRect takes a width and height, and here they include x and y. With x=y=0, w=200 and
        // h=100, the main box runs from x 15 to 199 and from y 0 to 99, starting halfway across
        // the tabs.
        g.drawRect(x+15, y, x+w-16, y+h-1);
        // The tabs are 29x15 rectangles at y+15 and y+45, straddling the main box's left edge at
        // x+15.
        g.drawRect(x, y+15, 29, 15);
        g.drawRect(x, y+45, 29, 15);
        }
    } 

         public JPopupMenu getPopupMenu() {
        JPopupMenu popup=super.getPopupMenu();
        AbstractButton b=null;
        b=popup.add(new JMenuItem("Add Node"));
        b.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                DiagramController d = getDiagramController();
                // Order per item: create the model element, add it to the package, place its view
                // at the popup point, nest that view in this component's items panel, then record
                // the parent id.
                NodeController node=(NodeController)Repository.createModelElement(ClassList.NODE);
                Repository.addAssociation(d.getPackage().ownedElement, d.getPackage(), node);
                addElementAtPopup(d, node, itemsPanel);
                addElement(node.getPresentation(d).getViewElement());
                node.getPresentation(d).setProperty("parent", controller.getPresentation(d).getExternalId());
            }
        });
        b=popup.add(new JMenuItem("Add Component"));
        b.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                DiagramController d = getDiagramController();
                ComponentController comp=(ComponentController)Repository.createModelElement(ClassList.COMPONENT); 
                Repository.addAssociation(d.getPackage().ownedElement, d.getPackage(), comp);
                ((ComponentController)getModel()).addResident(comp);
                addElementAtPopup(d, comp, itemsPanel); 
                addElement(comp.getPresentation(d).getViewElement());
                comp.getPresentation(d).setProperty("parent", controller.getPresentation(d).getExternalId());
            }
        });
        b=popup.add(new JMenuItem("Add Object"));
        b.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                DiagramController d = getDiagramController();
                ObjectController obj=(ObjectController)Repository.createModelElement(ClassList.OBJECT);
                Repository.addAssociation(d.getPackage().ownedElement, d.getPackage(), obj);
                addElementAtPopup(d, obj, itemsPanel);
                addElement(obj.getPresentation(d).getViewElement());
                obj.getPresentation(d).setProperty("parent", controller.getPresentation(d).getExternalId());
            }
        });
        b=popup.add(new JMenuItem("implement Interface"));
        b.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
               DiagramController d = getDiagramController();
               // When the selector returns null, nothing is added.
               Object el =ElementSelectorByType.select(d.getDiagram(), ClassList.INTERFACE);
               if(el!=null){
                   // The interface goes onto the diagram canvas, not the items panel, and is not
                   // nested as a child or given a parent property.
                   addElementAtPopup(d, (Controller)el, getCanvas());
               }
                
            }
        });
        return popup;
            }  

private JPanel itemsPanel=new DeviceCanvas();
    
    /**
     * This overrides the composite version. The child only joins the Swing items panel and is not
     * put in the items vector or given a depth or container, so UmlCompositeElement.drag does not
     * forward drags to it.
     */
    public void addElement(UmlElement child) {
        itemsPanel.add(child);
    }  

         
    
}
