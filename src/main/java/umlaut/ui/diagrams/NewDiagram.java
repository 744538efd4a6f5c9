/*
 * Hosts a UML diagram as a desktop window that shows the view elements of a DiagramController and
 * turns user input into repository changes. The controller's element list drives what is drawn:
 * update rebuilds the canvas from it, and a list listener builds a view for any item added without
 * one. Mouse presses toggle selection, drags move the element under the pointer, and popup clicks
 * record a diagram-coordinate point for later placement. Delete keys remove the selected elements
 * from the repository, and drops onto empty canvas add a view for the dropped model element.
 * Subclasses supply the diagram popup menu.
 */
package umlaut.ui.diagrams;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.associations.Association;
import umlaut.ui.base.deviceObjects.Device;
import umlaut.ui.base.deviceObjects.DeviceObject;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ViewElement;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.diagrams.stateMachine.StateMachine;
import umlaut.ui.diagrams.toolBars.DiagramToolBar;
import umlaut.ui.repository.AssociationEvent;
import umlaut.ui.repository.ModelElementEvent;
import umlaut.ui.repository.Repository;
import umlaut.ui.repository.RepositoryListener;
import umlaut.ui.umlElements.deviceObjects.UmlElement;
import umlaut.ui.umlElements.deviceObjects.UmlPackage;

public abstract class NewDiagram extends Device
  implements Observer, DropTargetListener, KeyListener, MouseListener,
             MouseMotionListener, RepositoryListener {

  /**
   * Repository event managment.
   */
  public void modelElementsInserted(ModelElementEvent modelElementEvent) {}

  /**
   * Each removed controller that is a view element is unselected through the state machine, so it
   * is not left in the selection. Other controller kinds are ignored.
   */
  public void modelElementsRemoved(ModelElementEvent modelElementEvent) {
    Controller[] removedElements = modelElementEvent.getModelElements();
    for (int i = 0; i < removedElements.length; i++) {
      if (removedElements[i] instanceof ViewElementController) {
        ViewElementController viewElement = (ViewElementController) removedElements[i];
        getStateMachine().unSelect(viewElement);
      }
    }
  }

  public void modelElementsChanged(ModelElementEvent modelElementEvent) {}

  /**
   * Repository event managment.
   */
  public void associationsInserted(AssociationEvent associationEvent) {}

  public void associationsRemoved(AssociationEvent associationEvent) {}

  public void associationsChanged(AssociationEvent associationEvent) {}

  private static String [] diagramTitle = { "Class",
                                            "Implementation",
                                            "Statechart",
                                            "Use-case",
                                            "Collaboration",
                                            "Sequence"
  };

  /**
   * Constructor.
   *
   * @param controller The controller that represents the diagram model.
   */
  protected NewDiagram( DiagramController controller) {
    // The list listener, selection model and canvas listeners are set up before the window is
    // shown. The toolbar is placed at the top, and the diagram is registered with the desktop and
    // made visible last, so input can only arrive once everything is wired.
    controller.component.addListDataListener( new ItemsAssociationListener());
    setSelectionModel( new DefaultDiagramSelectionModel());
    setDiagramRenderer( new DiagramElementRenderer());

    // listen to the mouse events on behalf of the deviceObjects
    // that compose the diagram
    getCanvas().addMouseListener( this);
    getCanvas().addMouseMotionListener( this);
    getCanvas().addKeyListener( this);
    this.controller = controller;
    // cause the diagram to listen for drop events
    new DropTarget( getCanvas(),
                    DnDConstants.ACTION_COPY_OR_MOVE,
                    this);
    // getToolBar builds a new DiagramToolBar, so calling it once here gives this window its single
    // toolbar.
    getContentPane().add( getToolBar(), BorderLayout.NORTH);
    // add myself on the desktop
    Desktop.add( this);
    setVisible( true);
  }

  public void setDiagramRenderer( DiagramElementRenderer renderer) {}

  /**
   * A ListDataListener to manage the items associations object cration.
   * This listener will be notify every time a new item is added to the list.
   */
  private class ItemsAssociationListener implements ListDataListener {
    protected ItemsAssociationListener() {}

    public void contentsChanged( ListDataEvent e) {
    }

    /**
     * Called when items are added to the list; builds their missing views.
     */
    public void intervalAdded( ListDataEvent e) {
      // The event source is cast to Association, so this listener expects to be registered only on
      // such lists. Index0 to index1 is an inclusive range: adding one item at position 3 gives
      // 3..3 and a single pass. An item that already has a view is left alone.
      Association list = (Association)e.getSource();
      for( int i = e.getIndex0(); i <= e.getIndex1(); i++) {
       ViewElementController item = (ViewElementController)list.getElementAt( i);
       if( item.getViewElement() == null)
           item.buildUmlElement();
      }
    }

    public void intervalRemoved( ListDataEvent e) {
      System.out.println("interval removed");
    }
  }


  /**
   * Return the diagram toolBar. Now, the toolBar is
   * the same for all diagrams.
   */
  public JToolBar getToolBar() {
    // Each call makes a fresh toolbar bound to this diagram, not a shared instance.
    return new DiagramToolBar( this);
  }

  /**
   * Resize the device object that compise the diagram
   * automatically.
   */
  public void autosizeAllComponents() {
    // Each element of the controller must already have a view; an element with a null view would
    // fail here.
    ViewElementController ve = null;
    for( Enumeration e = getController().elements(); e.hasMoreElements();){
      ve = (ViewElementController)e.nextElement();
      ve.getViewElement().autosize();
    }
    repaint();
  }

  /**
   * Given the dimension ( width and height) of a new view element,
   * try to find some space on the diagram canvas to place the view element
   */
  public Point getSuggestedPlacement(ViewElementController viewElement) {
    // The search starts at the origin with the element's allocated size. In one pass over the
    // existing elements, each one that overlaps the candidate pushes it either down or right, 50
    // pixels past the farther edge. An element that was checked earlier is not tested again after
    // a later move.
    int delta = 50;
    Rectangle area = new Rectangle( 0,
                                    0,
                                    viewElement.getAllocatedWidth(),
                                    viewElement.getAllocatedHeight());
    ViewElementController ve = null;
    Rectangle elementArea = null;
    for( Enumeration e = getController().elements(); e.hasMoreElements();){
      ve = (ViewElementController)e.nextElement();
      elementArea = ve.getViewElement().getBounds();
      if( area.intersects( elementArea)){
        // max_x and max_y are the farther right and bottom edges of the candidate and the
        // overlapping element.
        int max_x = ( area.x + area.width < elementArea.x + elementArea.width) ?
                        elementArea.x + elementArea.width :
                        area.x + area.width;
        int max_y = ( area.y + area.height < elementArea.y + elementArea.height) ?
                        elementArea.y + elementArea.height :
                        area.y + area.height;
        // The candidate moves down when that keeps the occupied height at no more than 0.75 of the
        // occupied width; otherwise it moves right. Example: a 100x50 element against one at
        // (0,0,200,100) gives max_x 200 and max_y 100, a ratio of (100+50+50)/(200+50+100) =
        // 200/350 ≈ 0.57, so the new element is placed at y = 150.
        if( ( ( (float)( max_y + delta + area.height)) / ( max_x + delta + area.width)) <=
            0.75)
          area.translate( 0, max_y + delta - area.y);
        else
          area.translate( max_x + delta -  area.x, 0);
      }
    }
    // If nothing overlapped, this is still (0,0).
    return area.getLocation();
  }

  /**
   * KeyListener management
   */
  public void keyTyped( KeyEvent keyEvent) {}

  public void keyPressed( KeyEvent keyEvent) {
    int ch = keyEvent.getKeyCode();
    // Delete, Cut and Backspace all remove every selected element from the repository. Other keys
    // do nothing.
    if( ( ch == KeyEvent.VK_DELETE) ||
        ( ch == KeyEvent.VK_CUT) ||
        ( ch == KeyEvent.VK_BACK_SPACE)) {
      UmlElement[] selectedElements = getSelections();
      for( int i = 0; i < selectedElements.length; i++) {
        ViewElementController viewElement = selectedElements[i].getController();
        // A failed removal is only printed, and the loop goes on with the remaining selections.
        try {
          Repository.removeModelElement( viewElement);
        } catch ( Exception e) {
          System.out.println( "Could not remove view :" + viewElement);
        }
      }
    }


  }

  public void keyReleased( KeyEvent keyEvent) {}

  /**
   * This method will be used to notify this canvas that
   * the controller list has changed.
   */
  public void update( Observable observed, Object object) {
    // The canvas is emptied and refilled with the view of each controller element, in enumeration
    // order. Holding the diagram's lock keeps two rebuilds from interleaving.
    synchronized( this) {
      removeAllElements();
      for( Enumeration e = controller.elements(); e.hasMoreElements();){
        addElement( ((ViewElementController)e.nextElement()).getViewElement());
      }
    }
  }

  /**
   * Return the controller that represents the model of the diagram.
   */
  public DiagramController getController() {
    return controller;
  }

  /**
   * Drop management.
   */
  public void dragEnter( DropTargetDragEvent dropTargetDragEvent) {}

  public void drop( DropTargetDropEvent dropTargetDropEvent) {
    // A drop on an existing object is passed on only when that object is a UmlPackage; drops on
    // any other object are ignored. A drop on empty canvas uses the first offered flavor, so the
    // transfer data must be a ViewElement or a Controller.
    DataFlavor[] supportedFlavors = dropTargetDropEvent.getCurrentDataFlavors();
    int x = dropTargetDropEvent.getLocation().x;
    int y = dropTargetDropEvent.getLocation().y;
    DeviceObject deviceObject = getDeviceObjectAt( x, y);
    if( deviceObject != null) {
      if( deviceObject instanceof UmlPackage)
        ((UmlPackage)deviceObject).drop( dropTargetDropEvent);
    } else {
      // With no flavors at all, the drop is rejected and reported as failed.
      if( supportedFlavors.length > 0) {
        try {
          // check the original source of the drop
          Class.forName( "umlaut.ui.controllers.Controller");
          // check if both drag (source object) & drop (local object)
          // are comaptible
          dropTargetDropEvent.acceptDrop( DnDConstants.ACTION_LINK);
          // Reading the data can throw IOException or UnsupportedFlavorException. Those are
          // printed in the catch blocks below, and dropComplete is then not called.
          Object transferedObject = dropTargetDropEvent.getTransferable().getTransferData( supportedFlavors[ 0]);
          // Dragging an existing view onto a diagram is refused; only model elements can be
          // dropped.
          if( transferedObject instanceof ViewElement)
            dropTargetDropEvent.dropComplete( false);
          else {
            Controller element = (Controller)transferedObject;
            // A model element may have at most one view in a given diagram, so a second drop of
            // the same element is refused.
            if( element.getPresentation( getController()) != null) {
              System.out.println( "Sorry, but only one view per diagram of this model element is allowed for now.");
              dropTargetDropEvent.dropComplete( false);
            } else {
              System.out.println( "Dropping: " + element.getName());
              // the element is dropped on the diagram, so its namespace will be
              // also the namespace of the diagram if it hasn't a namespace yet.
              if( element.getNamespace() == null)
                Repository.addAssociation( getController().getNamespace().ownedElement,
                                           getController().getNamespace(),
                                           element);
              // The new view is placed at the drop point in diagram coordinates.
              java.awt.geom.Point2D p = DiagramUtilities.convert( getCanvas(), x, y);
              // The view is added through DiagramUtilities at the converted drop point, after the
              // element has been given the diagram's namespace when it had none.
              DiagramUtilities.addElement( getController(), element, (int)p.getX(), (int)p.getY());
              dropTargetDropEvent.dropComplete( true);
            }
          }
        } catch( ClassNotFoundException e) {
          e.printStackTrace();
        } catch( IOException ioe) {
          ioe.printStackTrace();
        } catch( UnsupportedFlavorException ufe) {
          ufe.printStackTrace();
        }
      } else {
        System.out.println( "There is no supported DataFlavor for this d&d operation.");
        dropTargetDropEvent.rejectDrop();
        dropTargetDropEvent.dropComplete( false);
      }
    }
  }

  public void dragExit( DropTargetEvent dropTargetEvent) {}

  public void dragOver( DropTargetDragEvent dropTargetDragEvent) {}

  public void dropActionChanged( DropTargetDragEvent dropTargetDragEvent) {}

  //----------------------------------------------------------------------------
  //stateMachine and mouse listener
  //----------------------------------------------------------------------------
  protected DiagramController controller;

  /**
   * This holds the last popup click, rebuilt with diagram-coordinate x and y. Actions such as
   * NewInterface and NewNote read it to place new elements, so it is null until a popup has been
   * shown.
   */
  private MouseEvent lastPopupEvent;

  /**
   * Return the event that lead to activate the popup menu
   * of the diagram.
   */
  public MouseEvent getLastPopupEvent() {
    return lastPopupEvent;
  }

  /**
   * Whether the current press/release pair asked for a popup. It is set on press and can only be
   * turned on, not off, on release.
   */
  private boolean popupTrigger;
  /**
   * The previous drag event, used as the reference point for the next move. It is null between
   * drags.
   */
  private MouseEvent lastDragEvent;

  private StateMachine stateMachine;

  public StateMachine getStateMachine() {
    return stateMachine;
  }

  public void setStateMachine(StateMachine value) {
    stateMachine = value;
  }

  public void mousePressed(MouseEvent e) {
    getCanvas().requestFocusInWindow();
    // The canvas is assumed to hold only UmlElement objects. Pressing an element toggles it: an
    // unselected element becomes selected and a selected one is unselected.
    UmlElement deviceObject = (UmlElement)getCanvas().getDeviceObjectAt( e.getX(), e.getY());
    if( deviceObject != null) {
      if( !hasSelection( deviceObject)) {
        deviceObject.setSelected( true);
        addSelection( deviceObject);
      } else {
        deviceObject.setSelected( false);
        removeSelection( deviceObject);
      }
    }

    // The popup flag is recorded on press because platforms differ on whether press or release is
    // the trigger.
    popupTrigger = e.isPopupTrigger();
  }

  public void mouseReleased( MouseEvent e) {
    // the drag ends here, so the next one starts from its own first event
    lastDragEvent = null;
    // A release can set the flag but never clears a true value from the press.
    if( !popupTrigger) // if no insered yet
      popupTrigger = e.isPopupTrigger();
  }

  public void mouseClicked( MouseEvent e) {
    // Only a single click that follows a popup trigger opens a menu: the element's own menu when
    // the click is on an element, otherwise the diagram's. The screen position is still used to
    // show the menu.
    if( popupTrigger && ( e.getClickCount() == 1)) {
      // placement points are kept in diagram coordinates, that is divided by the zoom factor
      java.awt.geom.Point2D p = DiagramUtilities.convert( getCanvas(), e.getX(), e.getY());
      lastPopupEvent = new MouseEvent( getCanvas(), e.getID(), e.getWhen(), e.getModifiers(), (int)p.getX(), (int)p.getY(), 1, true);
      UmlElement deviceObject = (UmlElement)getCanvas().getDeviceObjectAt( e.getX(), e.getY());
      if(deviceObject == null) {
        getPopupMenu().show( getCanvas(), e.getX(), e.getY());
      } else {
        deviceObject.getPopupMenu().show( getCanvas(), e.getX(), e.getY());
      }
    }
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mouseDragged( MouseEvent e) {
    // system will report an mouseDragged event immediately after
    // a mousePressed; your application should ignore it
    if( lastDragEvent == null) {
      lastDragEvent = e;
      return;
    }

    // The element moves by the pointer's offset since the last drag event. Example: element at
    // x=40, last drag at x=100, current x=110 gives a new x of 50. When the pointer is not over an
    // element, the reference event is not updated.
    UmlElement deviceObject = (UmlElement)getCanvas().getDeviceObjectAt( e.getX(), e.getY());
    if( deviceObject != null) {
      ((Component)e.getSource()).setCursor( Cursor.getPredefinedCursor( Cursor.MOVE_CURSOR));
      int lastX = deviceObject.getX();
      int lastY = deviceObject.getY();
      deviceObject.getController().setXCoordinate( deviceObject.getX() - lastDragEvent.getX() + e.getX());
      deviceObject.getController().setYCoordinate( deviceObject.getY() - lastDragEvent.getY() + e.getY());
      // repaint the rectabgle that has changed
      getCanvas().repaint( lastX,
                           lastY,
                           deviceObject.getWidth(),
                           deviceObject.getHeight());
      // set the new last event
      lastDragEvent = e;
    }
  }

  /**
   * Any plain pointer movement over the canvas shows the hand cursor.
   */
  public void mouseMoved(MouseEvent e) {
    ((Component)e.getSource()).setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR));
  }

  public abstract JPopupMenu getPopupMenu();

  //--------------------------------------------
  // Movable support
  //--------------------------------------------
  private static Rectangle eltBounds = new Rectangle();

  /**
   * The view is dragged by the given delta, and its controller then gets its current coordinates
   * written back and is refreshed. The element's bounds are passed to resizeScrollZone so the
   * scrollable area covers the element.
   */
  public void move( ViewElementController viewElementCtrl,
                    int deltaX,
                    int deltaY) {
    DeviceObject viewElement = viewElementCtrl.getViewElement();
    viewElement.drag( deltaX, deltaY);
    int left = viewElementCtrl.getXCoordinate();
    int top = viewElementCtrl.getYCoordinate();
    viewElementCtrl.setXCoordinate( left);
    viewElementCtrl.setYCoordinate( top);
    viewElementCtrl.update( null);
    // eltBounds is a single static rectangle reused by every call on every diagram.
    eltBounds.setBounds( left, top, viewElement.getWidth(), viewElement.getHeight());
    resizeScrollZone( eltBounds);
  }

  //-----------------------------
  // selecyion model support
  //----------------------------

  private DiagramSelectionModel selectionModel;

  /**
   * The constructor installs a DefaultDiagramSelectionModel; the selection methods below assume a
   * model is set.
   */
  public void setSelectionModel( DiagramSelectionModel selectionModel) {
    this.selectionModel = selectionModel;
  }

  /**
   * The element is both recorded in the model and marked selected, so its drawn state matches the
   * model.
   */
  public void addSelection( UmlElement element) {
    selectionModel.addSelection( element);
    element.setSelected( true);

  }

  /**
   * Membership is tested by reference, not by equals.
   */
  public boolean hasSelection( UmlElement element) {
    UmlElement[] selections = selectionModel.getSelections();
    for( int i = 0; i < selections.length; i++)
      if( selections[i] == element)
        return true;
    return false;
  }

  public void removeSelection( UmlElement element) {
    selectionModel.removeSelection( element);
    element.setSelected( false);
  }

  /**
   * Every selected element is unmarked before the model is emptied, so none stays drawn as
   * selected.
   */
  public void clearSelection() {
    UmlElement[] selections = selectionModel.getSelections();
    for( int i = 0; i < selections.length; i++)
      selections[i].setSelected( false);
    selectionModel.clearSelection();
  }

  public UmlElement[] getSelections() {
    return selectionModel.getSelections();
  }
}
