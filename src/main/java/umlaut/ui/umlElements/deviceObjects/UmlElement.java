/*
 * Base figure for diagram elements, tying a Swing device object to a view controller and that
 * view's model element. The constructor registers the figure as the view's element and as a
 * listener on both model and view. Events for coordinates or allocated size are copied into the
 * figure, which is then resized and its observers notified. The mouse listener toggles selection,
 * opens the popup menu and handles drags. It moves or resizes the figure by writing new values
 * into the view controller, not into the figure directly. The popup offers Undisplay, Autosize and
 * Edit, and subclasses append their own items.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.util.Observable;
import java.util.Observer;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import umlaut.ui.base.deviceObjects.DeviceObject;
import umlaut.ui.base.userObjects.State;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.editors.EditorVisitor;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.modelNodes.ModelNodeEvent;
import umlaut.ui.modelNodes.ModelNodeListener;
import umlaut.ui.repository.Repository;

public abstract class UmlElement extends DeviceObject implements  ModelNodeListener, Observer, State {
       
 
    /**
     * Scratch flag: processAttributeChanged writes it for each attribute, and attributesChanged
     * reads it right after that call.
     */
    private boolean needsUpdate; 
    
     protected UmlElement(ViewElementController v) {
       super();
       this.setOpaque(true);
       this.setBackground(Color.white);
       v.setViewElement(this);
       view=v;
       // view must be assigned before getModel() on the next line, because getModel() reads
       // view.getModel().
       controller= v.getModel();
       getModel().addModelNodeListener(this);
       v.addModelNodeListener(this);
       // One listener object serves both click and motion events, so press, drag and click share
       // popup-trigger and drag-anchor state.
       addMouseListener(mouseListener);
       addMouseMotionListener(mouseListener);
       
               
    }
     
    public  void attributesChanged(ModelNodeEvent t) {
        Object ch=t.getSource();
        AttributeController[] att=t.getAttributes();
        boolean geometric=false;
        // Example: an event carrying X_COORDINATE and then a non-geometric attribute sets
        // needsUpdate true and then false, but geometric stays true, so reSize runs once. An empty
        // attribute array does nothing.
        for(int i=0;i<att.length;i++) {
                 processAttributeChanged(ch,att[i]);
                 geometric |= needsUpdate;
        }
        
        // needsUpdate holds the value set by each attribute processed, so resizing happens if
        // any one of them was geometric.
        if(geometric){
            reSize();
            notifyObservers();
        }

   }  
//    Handles only the view-propagated attributes (allocated size, coordinates).
     protected void processAttributeChanged (Object ch, AttributeController att) {
             // Attributes are matched by identity. For these four the source is cast to
             // ViewElementController, so geometric events must come from the view controller.
             if (att == AttributeList.X_COORDINATE ) { 
                    this.setX(((ViewElementController)ch).getXCoordinate());
                 needsUpdate = true;
                 }
             else if (att == AttributeList.Y_COORDINATE) { 
                  this.setY(((ViewElementController)ch).getYCoordinate());
                needsUpdate = true;
                 }
             else if (att == AttributeList.ALLOCATED_WIDTH) { 
                  this.setAllocatedWidth(((ViewElementController)ch).getAllocatedWidth());
                needsUpdate = true;
                 }
             else if (att == AttributeList.ALLOCATED_HEIGHT ) { 
                   this.setAllocatedHeight(((ViewElementController)ch).getAllocatedHeight());
                needsUpdate = true;
                 }
                 else {needsUpdate = false;} 
     }  
    

   
    
    /**
     * Wires the figure to its controllers first, then attaches it to the diagram's canvas.
     */
    public UmlElement(NewDiagram d, ViewElementController c){
        this(c);
        setDiagram(d);
    }
    
    public DiagramController getDiagramController(){
        return view.getDiagram();
    }
    
    /**
     * Writes the preferred size into the view controller's allocated width and height; the
     * figure's own bounds change only when the matching attribute events reach attributesChanged.
     */
    public void autosize() {
        view.setAllocatedWidth(view.getPreferredSize().width);
        view.setAllocatedHeight(view.getPreferredSize().height);
    }

  
    /**
     * The figure draws on the diagram's canvas, not on its Swing parent.
     */
    public void setDiagram(NewDiagram d) {
        super.setDeviceCanvas(d.getCanvas());
    }
    
     

    /**
     * Removes the drawing, stops observing the model controller and marks this observable as
     * changed.
     */
    public void destroy() {
    DestroyEvent d = new DestroyEvent(this);
    this.undraw();
    controller.deleteObserver(this);
    setChanged();

    }    
    
    /**
     * The user object receives every notification, including a DestroyEvent, before destroy()
     * runs.
     */
    public void update(Observable o,Object arg){
       // Elements with no user object ignore updates, except destroy events.
       if(getUserObject()!=null)
            getUserObject().update(o,arg);
       if(arg instanceof DestroyEvent){
            destroy();
       } else if(getUserObject()!=null){
            update();
       }
    }     

    /**
     * Adds the model element to the diagram where this figure was last right-clicked for its popup
     * menu, taken as a diagram point (divided by the zoom) in the given component, the canvas or an
     * items panel, as the canvas popup items use the diagram's last popup event.
     */
    protected void addElementAtPopup(DiagramController diagram, Controller model, Component in) {
        // lastPopupEvent is set only when this figure's listener shows its popup, so this method
        // is meant to run from popup actions. Example: a click at (10,5) in a figure at canvas
        // (100,50) becomes (110,55); at zoom 2 that becomes (55,27.5), which is truncated to
        // (55,27) before conversion into the target component.
        Point p = SwingUtilities.convertPoint(this, lastPopupEvent.getPoint(), getCanvas());
        Point2D d = DiagramUtilities.convert(getCanvas(), p.x, p.y);
        p = SwingUtilities.convertPoint(getCanvas(), (int)d.getX(), (int)d.getY(), in);
        DiagramUtilities.addElement(diagram, model, p.x, p.y);
    }
    
        public JPopupMenu getPopupMenu(){
        JPopupMenu popup;
        popup=super.getPopupMenu();
        // This is a static Swing setting, so it applies to every JPopupMenu shown afterwards in
        // the application, not only this one.
        JPopupMenu.setDefaultLightWeightPopupEnabled(false);
        AbstractButton b=null;
        b=popup.add(new JMenuItem("Undisplay"));
        b.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                try {
                    // Any failure is only printed, and the figure stays on the diagram.
                    Repository.removeModelElement(view);
                }catch (Exception ex) {
                    System.out.println("Could not remove view :"+view);
                }
            }
        });
        b=popup.add(new JMenuItem("Autosize"));
        b.addActionListener(new ActionListener(){
             public void actionPerformed(ActionEvent e){
                 autosize();
            }
        });
        b=popup.add(new JMenuItem("Edit")); 
        b.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                 // The model controller accepts the single shared editor visitor, which opens the
                 // editor for that element.
                 controller.visit(editorVisitor);
            }
         });
            return popup;
        }    
    
          
    
    
    /**
     * The figure is marked changed only when the state really differs, but update() runs on every
     * call.
     */
    public void setState(int i){
            if(i!=getState()){
                super.setState(i);
                setChanged();
            }    
            update();
    }     

    public ViewElementController getController() {
        return view;
    }
    
    public Controller getModel(){
        return view.getModel();
    }    
    
    /**
     * One visitor instance is shared by all figures.
     */
    private static EditorVisitor editorVisitor=new EditorVisitor();
    
    /**
     * Set by UmlCompositeElement.addElement; null for a top-level figure.
     */
    private UmlCompositeElement container;

    public UmlCompositeElement getContainer() { return container; }
    public void setContainer(UmlCompositeElement c) { container = c; }   
    
   
    protected Controller controller;
    protected ViewElementController view;
    
    private UmlElementMouseListener mouseListener = new UmlElementMouseListener(this);
    /**
     * Written by mouseClicked just before the popup opens, and read by addElementAtPopup to place
     * new elements.
     */
    private MouseEvent lastPopupEvent;

    
    private static class UmlElementMouseListener extends MouseAdapter implements MouseMotionListener {
           private MouseEvent lastDragEvent;
           private final UmlElement element;
           /**
            * Platforms report the popup trigger on press or on release, so the flag is taken at
            * press and kept true if release reports it; mouseClicked then decides.
            */
           private boolean popupTrigger;
           public UmlElementMouseListener(UmlElement e) { element = e; }
           public void mousePressed(MouseEvent e) {
               // Reset on every press, so an earlier popup gesture does not carry over.
               popupTrigger = e.isPopupTrigger();
               element.getDiagramController().getDiagram().getCanvas().requestFocusInWindow();
               if (!popupTrigger) {
                    // A plain press toggles the pressed figure in the diagram's selection; a popup
                    // press leaves the selection unchanged.
                    if (element.getDiagramController().getDiagram().hasSelection((UmlElement)e.getSource()))
                        element.getDiagramController().getDiagram().removeSelection((UmlElement)e.getSource());
                    else element.getDiagramController().getDiagram().addSelection((UmlElement)e.getSource());
               }    
           }
           public void mouseReleased(MouseEvent e) { 
               // Clearing the anchor makes the first drag event of the next gesture only record a
               // new anchor.
               lastDragEvent=null; 
               if(!popupTrigger) popupTrigger = e.isPopupTrigger();
           }
           public void mouseClicked(MouseEvent e) {
               // Only a single click opens the menu, so a double click with the popup button shows
               // nothing.
               if(popupTrigger && e.getClickCount()==1) {
               element.lastPopupEvent = e;
               element.getPopupMenu().show((UmlElement)e.getSource(),e.getX(), e.getY());
               }
           }
           public void mouseDragged(MouseEvent e) {
               // The first drag event is only stored as the grab point; nothing moves yet.
               if(lastDragEvent==null){lastDragEvent=e; return;}
               Component c=(Component)e.getSource();
               int oldX=c.getX();
               int oldY=c.getY();
               int oldWidth=c.getWidth();
               int oldHeight=c.getHeight();                                

                // The mode is chosen by the cursor that mouseMoved set, so resizing happens only
                // when the drag starts on an edge or corner pixel.
                if(c.getCursor()==Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR))  {
                        // Event coordinates are relative to the figure, so dragging above the top
                        // gives a negative y. Example: y=-5 moves the top from 100 to 95 and grows
                        // the height from 50 to 55, keeping the bottom fixed.
                        element.getController().setYCoordinate(element.getController().getYCoordinate() + e.getY());
                        element.getController().setAllocatedHeight(element.getController().getAllocatedHeight() - e.getY());
                }
                else if(c.getCursor()==Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR)) {
                        // The south edge follows the pointer: the new height is the pointer's y
                        // inside the figure.
                        element.getController().setAllocatedHeight(e.getY());
                }                
                else if(c.getCursor()==Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR))  {
                        // Same as the north case along x: the left edge moves by x and the width
                        // changes by the opposite amount, so the right edge stays put.
                        element.getController().setXCoordinate(element.getController().getXCoordinate() + e.getX());
                        element.getController().setAllocatedWidth(element.getController().getAllocatedWidth() - e.getX());
                }
                else if(c.getCursor()==Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR)) {
                        element.getController().setAllocatedWidth(e.getX());
                }            
                else if(c.getCursor()==Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR)) {
                        element.getController().setYCoordinate(element.getController().getYCoordinate() + e.getY());
                        element.getController().setAllocatedHeight(element.getController().getAllocatedHeight() - e.getY());                 
                        element.getController().setXCoordinate(element.getController().getXCoordinate() + e.getX());
                        element.getController().setAllocatedWidth(element.getController().getAllocatedWidth() - e.getX());
                } 
                else if(c.getCursor()==Cursor.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR)) {
                        element.getController().setAllocatedHeight(e.getY());                 
                        element.getController().setXCoordinate(element.getController().getXCoordinate() + e.getX());
                        element.getController().setAllocatedWidth(element.getController().getAllocatedWidth() - e.getX());
                }
                else if(c.getCursor()==Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR)) {
                        element.getController().setYCoordinate(element.getController().getYCoordinate() + e.getY());
                        element.getController().setAllocatedHeight(element.getController().getAllocatedHeight() - e.getY());
                        element.getController().setAllocatedWidth(e.getX());
                }
                else if(c.getCursor()==Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR)) {
                        element.getController().setAllocatedHeight(e.getY());
                        element.getController().setAllocatedWidth(e.getX());
                }
                else{
                               // Move mode. The anchor stays the grab point within the figure, so
                               // e minus the anchor is how far the pointer has left it. Example:
                               // figure x 100, anchor x 20, event x 27 gives a new x of 107.
                               c.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                                element.getController().setXCoordinate(element.getX()-lastDragEvent.getX()+e.getX()); 
                                element.getController().setYCoordinate(element.getY()-lastDragEvent.getY()+e.getY()); 
                } 
                // The figure's old bounds are repainted in the parent so its previous image is
                // cleared.
                element.getParent().repaint(oldX,oldY,oldWidth,oldHeight);                
           }
           public void mouseMoved(MouseEvent e) {
            setCursor(e);
           }
           /**
            * Only the outermost pixel row or column counts as an edge, and corners are checked
            * before edges. Inside the figure the cursor is a hand, which also replaces the move
            * cursor left by a drag.
            */
           private void setCursor(MouseEvent e) {
              Component c=(Component)e.getSource();
              int x=e.getX();
              int y=e.getY();

                    if(x==0){ 
                            if(y==0)
                                    c.setCursor(Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR)); 
                            else if(y==element.getHeight()-1) 
                                    c.setCursor(Cursor.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR)); 
                            else 
                                    c.setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR)); 
                        }
                    else if(x==element.getWidth()-1) {
                            if(y==0)
                               c.setCursor(Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR));
                            else if(y==element.getHeight()-1) 
                                c.setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR)); 
                            else
                                c.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR)); 
                    }
                    else if(y==0) 
                            c.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR)); 
                    else if(y==element.getHeight()-1) 
                            c.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR)); 
                    else
                            c.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)); 

           }              
    }
    
}
