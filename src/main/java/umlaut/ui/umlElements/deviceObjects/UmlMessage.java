/*
 * Shows a sequence-diagram message as a Swing panel that stacks the action text above two arrow
 * panels, one for each direction; only the panel matching the current direction stays visible. It
 * observes the sender and receiver lifeline figures (as Observer and ComponentListener), the
 * message's action list and the current action. Moves, resizes and controller updates lead to
 * updateObject, which sets the controller's x, width and height from the lifeline x positions.
 * Action changes also lead to updateShape, which marks the message as creation, destruction,
 * return or plain and registers a creation or destruction with the receiver. The role flags and
 * these listener registrations are shared state that setFromObject, setToObject, setAction and
 * destroy keep in step.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.util.Observable;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.base.userObjects.ArrowHeadBorder;
import umlaut.ui.base.userObjects.DashedLineBorder;
import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.RelationshipController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.diagrams.sequenceDiagram.ActionUtilities;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.modelNodes.ModelNodeEvent;

public class UmlMessage extends UmlElement
    implements ComponentListener, ListDataListener {

    // Attributs propis
    private ActionTextField script;

    /**
     * Both panels are built once; updateObject decides which one is visible.
     */
    private ArrowPanel arrowLtR;
    private ArrowPanel arrowRtL;

    // Linkage
    private ViewElementController fromObject;
    /**
     * The end controllers are compared to detect a change of end; the matching lifeline figures
     * are what the message listens to and measures.
     */
    private ViewElementController toObject;

    private UmlClassifierRoleWithLifeLine fromElement;
    private UmlClassifierRoleWithLifeLine toElement;

    // Action que s'executa
    private ActionController action;

   /**
    * Creates the view of a message between two classifier roles.
    * @param diagram the diagram the message belongs to
    * @param controller the controller of the message
    */

    public UmlMessage(NewDiagram diagram, ViewElementController controller) {
        super(diagram, controller);

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setOpaque(false);

        fromElement = null;
        toElement = null;

        // Resolves both lifeline figures before anything is measured; isCreator is still false
        // here, so no creation or destruction is registered yet.
        updateEnds();

        // Mostrem el contingut de l'acció
        script = new ActionTextField(this, (MessageController) getModel());
        add(script);
        script.setAlignmentX(CENTER_ALIGNMENT);

        // Both panels start visible; the first updateObject hides the one for the wrong direction.
        arrowLtR = new ArrowPanel(this, ComponentOrientation.LEFT_TO_RIGHT); // L->R
        arrowRtL = new ArrowPanel(this, ComponentOrientation.RIGHT_TO_LEFT);// R->L
        add(arrowLtR);
        add(arrowRtL);
        arrowLtR.setAlignmentX(CENTER_ALIGNMENT);
        arrowRtL.setAlignmentX(CENTER_ALIGNMENT);

        ((MessageController) getModel()).action.addListDataListener(this);
        // Comes last because, with a non-null action, it calls updateObject, which needs the arrow
        // panels built above and both ends set by updateEnds.
        setAction(((MessageController) getModel()).getAction());

        setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    }

    public boolean isNewInterface() {
	return true;
    }

    public JPopupMenu getPopupMenu() {
	// Adds a "Transform into..." submenu whose four items each rewrite this message's action
	// through ActionUtilities.
	JPopupMenu popupMenu = super.getPopupMenu();

	popupMenu.addSeparator();

	JMenu menu = new JMenu("Transform into...");

	JMenuItem item;
	AbstractButton button;
	item = new JMenuItem("Creation");
	button = item;
	menu.add(item);
	button.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		ActionUtilities.setCreateAction(getModel());
	    }
	});

	item = new JMenuItem("Destruction");
	button = item;
	menu.add(item);
	button.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		ActionUtilities.setDestroyAction(getModel());
	    }
	});

	item = new JMenuItem("Return");
	button = item;
	menu.add(item);
	button.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		ActionUtilities.setReturnAction(getModel());
	    }
	});

	item = new JMenuItem("Uninterpreted");
	button = item;
	menu.add(item);
	button.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		ActionUtilities.setUninterpretedAction(getModel());
	    }
	});

	popupMenu.add(menu);

	return popupMenu;
	
    }

     /**
     * <p>The message can be in two states:
     * <ul>
     *   <li>SELECTED: 1</li>
     *   <li>UNSELECTED: 0</li>
     * </ul>
     * </p>
     *
     * @param state The new state.
     */

    public void setState(int state) {
        // The value is compared with the inherited selected constant; any other value deselects.
        if (state == selected)
            setSelected(true);
        else
            setSelected(false);
    }

    /**
    * Paints in red the selected arrows of the Messages.
    * @param selected true if the object have been selected.
    */

    public void setSelected(boolean selected) {
        // Both arrow panels are recoloured, including the hidden one, so the selection colour
        // remains after the direction flips.
        script.setSelected(selected);
        arrowLtR.setSelected(selected);
        arrowRtL.setSelected(selected);
    }

    /**
     * Returns the direction of the message, from the sender's life line
     * to the receiver's.
     * @return the orientation of the message
     */

    public ComponentOrientation getComponentOrientation() {
	// With either end missing, or with both lifelines at the same x, the direction is left to
	// right.
	if (fromElement != null && toElement != null &&
	    fromElement.getLifeLineLocation().x > toElement.getLifeLineLocation().x)
	    return ComponentOrientation.RIGHT_TO_LEFT;
	else
	    return ComponentOrientation.LEFT_TO_RIGHT;
    }

    /**
     * Needs both ends set. Example: sender suggests (120,80) and receiver (300,95); the sender
     * lies to the left, so the result is (120,95), which takes the sender's x and the lower of the
     * two y values.
     */
    public Point getSuggestedLocation() {
	int x =
	    (getComponentOrientation().isLeftToRight() ?
		 fromElement.getSuggestedMessageLocation().x :
		 toElement.getSuggestedMessageLocation().x);
	int y = Math.max(fromElement.getSuggestedMessageLocation().y,
			 toElement.getSuggestedMessageLocation().y);
	return new Point(x, y);
    }

    /**
     * The width is the gap between the lifelines, less half the receiver figure's width for a
     * creation message. Example: lifelines at 100 and 300, receiver width 80, creation: 200 - 40 =
     * 160.
     */
    public Dimension getMaximumSize() {
	if (fromElement != null && toElement != null) {
	    int xi = fromElement.getLifeLineLocation().x;
	    int xf = toElement.getLifeLineLocation().x;
	    int width = Math.abs(xf - xi);
	    if(isCreator) {
		width -= toElement.getWidth()/2;
	    }
	    int height = getPreferredSize().height;
	    return new Dimension(width, height);
	}
	return super.getMaximumSize();
    }

    /**
     * A DestroyEvent tears the view down and skips super.update; other controller updates
     * re-resolve the ends and lay the message out again.
     */
    public void update(Observable o, Object arg) {
        if(arg instanceof DestroyEvent)
	    destroy();
        else {
	    if(o instanceof ViewElementController) {
		updateEnds();

		updateObject();
	    }

	    super.update(o, arg);
	}
    }

    public void destroy() {
	// Both ends must be set here; a null end throws. The message stops following both lifelines
	// and its action. A destruction mark leaves the target with the message; a created object
	// stays where it is.
	fromElement.deleteObserver(this);
	fromElement.removeComponentListener(this);
	toElement.deleteObserver(this);
	toElement.removeComponentListener(this);
	((MessageController) controller).action.removeListDataListener(this);
	if(action != null) {
	    action.removeModelNodeListener(this);
	}
	if(isDestructor) {
	    toElement.deleteDestroyMessage(this);
	}
	super.destroy();
    }

    /**
     * The ends are the presentations, in this diagram, of the relationship's from and to model
     * objects.
     */
    protected void updateEnds() {
	ViewElementController from =
	    ((RelationshipController) controller)
	    .getFromObject().getPresentation(getDiagramController());
	ViewElementController to =
	    ((RelationshipController) controller)
	    .getToObject().getPresentation(getDiagramController());
	setFromObject(from);
	setToObject(to);
    }

    protected void setFromObject(ViewElementController from) {
	// The comparison is by identity, so passing the current end changes nothing.
	if(from != fromObject) {
	    if(fromObject != null) {
		fromElement.deleteObserver(this);
		fromElement.removeComponentListener(this);
	    }
	    if(from != null) {
		fromObject = from;
		fromElement =
		    (UmlClassifierRoleWithLifeLine) fromObject.getViewElement();
		fromElement.addObserver(this);
		fromElement.addComponentListener(this);
	    }
	}
    }

    protected void setToObject(ViewElementController to) {
	if(to != toObject) {
	    if(toObject != null) {
		toElement.deleteObserver(this);
		toElement.removeComponentListener(this);
		// On a change of receiver, the creation or destruction registration moves from the old
		// receiver figure to the new one.
		if(isCreator) {
		    toElement.deleteCreateMessage(this);
		} else if(isDestructor) {
		    toElement.deleteDestroyMessage(this);
		}
	    }
	    if(to != null) {
		toObject = to;
		toElement =
		    (UmlClassifierRoleWithLifeLine) toObject.getViewElement();
		toElement.addObserver(this);
		toElement.addComponentListener(this);
		if(isCreator) {
		    toElement.setCreateMessage(this);
		} else if(isDestructor) {
		    toElement.setDestroyMessage(this);
		}
	    }
	}
    }

    private void updateObject() {
	// Calcul de la distancia
	int xInicial = fromElement.getLifeLineLocation().x;
	int xFinal = toElement.getLifeLineLocation().x;

	if(isCreator && !getComponentOrientation().isLeftToRight()) {
	    xFinal += toElement.getWidth()/2;
	}

	getController().setXCoordinate(((xFinal - xInicial > 0) ? xInicial : xFinal));
	getController().setAllocatedWidth(getMaximumSize().width);

	// A panel is toggled only when the wrong one is showing; with both visible at the start, the
	// first call leaves only one.
	if(getComponentOrientation().isLeftToRight() && arrowRtL.isVisible()) {
	    arrowRtL.setVisible(false);
	    arrowLtR.setVisible(true);
	} else if(!getComponentOrientation().isLeftToRight() && arrowLtR.isVisible()) {
	    arrowRtL.setVisible(true);
	    arrowLtR.setVisible(false);
	}

	// The height fits what is shown: the action text, once it has some, above one arrow.
	getController().setAllocatedHeight(getPreferredSize().height);
	reSize();
    }

    /**
     * At most one of the three role flags is true; updateShape sets all three, and the
     * end-switching code and destroy read them.
     */
    private boolean isCreator = false;

    private boolean isDestructor = false;

    private boolean isReturn = false;

    /**
     * Needs the receiver figure. Any old registration is removed before the new one is set; for
     * example, a destruction turned into a creation deletes the destroy mark, then registers the
     * create message.
     */
    public void updateShape() {
	// Change the shape of the message.
	if (ActionUtilities.isCreateAction(action)) {
	    if(isDestructor) {
		toElement.deleteDestroyMessage(this);
	    }
	    toElement.setCreateMessage(this);
	    isCreator = true;
	    isDestructor = false;
	    isReturn = false;
	} else {
	    if(isCreator) {
		toElement.deleteCreateMessage(this);
	    }
	    isCreator = false;
	    if (ActionUtilities.isDestroyAction(action)) {
		toElement.setDestroyMessage(this);
		isDestructor  = true;
		isReturn = false;
	    } else {
		if(isDestructor) {
		    toElement.deleteDestroyMessage(this);
		}
		isDestructor = false;
		if (ActionUtilities.isReturnAction(action)) {
		    isReturn = true;
		} else {
		    isReturn = false;
		}
	    }
	}
	// Dashline if is a <<return>> call
	arrowLtR.setDashed(isReturn);
	arrowRtL.setDashed(isReturn);
    }

    /**
     * Moving or resizing either lifeline figure lays the message out again.
     */
    public void componentMoved(ComponentEvent e) {
	updateObject();
    }

    public void componentResized(ComponentEvent e) {
	updateObject();
    }

    public void componentHidden(ComponentEvent e) {
    }

    public void componentShown(ComponentEvent e) {
    }

    /**
     *Modifies the action parameter.
     *
     * @param action The new action
     */
    public void setAction (ActionController action) {
	// The old action is unsubscribed first, so its attribute events stop reaching this view.
	if(this.action != null) {
	    this.action.removeModelNodeListener(this);
	}
	this.action = action;
	// A non-null action is subscribed, and the position is recomputed from it; the shape is
	// recomputed from it or, once cleared, reset.
	if(action != null) {
	    this.action.addModelNodeListener(this);
	    updateObject();
	}
	updateShape();
    }

    /**
     * Returns the action of the message.
     *
     * @return The action
     */
    public ActionController getAction () {
	return action;
    }

    public void attributesChanged(ModelNodeEvent e) {
	// If SCRIPT appears more than once in an event, position and shape are recomputed each time.
	for(int i = 0; i < e.getAttributes().length; i++) {
	    // Only SCRIPT changes affect position, size and shape.
	    if(e.getAttributes()[i] == AttributeList.SCRIPT) {
		updateObject();
		updateShape();
	    }
	}
    }

    public void contentsChanged(ListDataEvent e) {
	// A range whose end is not before its start means the slot now holds a new action: the element
	// at index0 becomes the action. Otherwise the action is cleared.
	int index0 = e.getIndex0();
	if (e.getIndex1() >= index0) {
	    getAction().removeModelNodeListener(this);
	    this.setAction((ActionController)((ListModel)e.getSource())
			   .getElementAt(index0));
	} else {
	    this.setAction(null);
	}
    }

    public void intervalAdded(ListDataEvent e) {
	// The added element at index0 becomes the current action.
	int index0 = e.getIndex0();
	if (getAction() != null) {
	    getAction().removeModelNodeListener(this);
	}
	this.setAction((ActionController)((ListModel)e.getSource())
		       .getElementAt(index0));
    }

    public void intervalRemoved(ListDataEvent e) {
	int index0 = e.getIndex0();
	// Clearing the action resets the shape to a plain call; the layout is not recomputed here.
	getAction().removeModelNodeListener(this);
	this.setAction(null);
    }

    ///////////////////////////////////////////////////////////
    // PRIVATE INNERCLASS                                    //
    ///////////////////////////////////////////////////////////


    private static class ActionTextField extends UActionTextField
	implements ListDataListener {

	private MessageController message;

	private final UmlMessage owner;

	/**
	 * Follows the same action list as its owner, and listens to the message itself so the tooltip
	 * follows NAME changes.
	 */
	public ActionTextField(UmlMessage owner,
			MessageController messageController) {
	    super(messageController.getAction());

	    this.owner = owner;

	    if(messageController.getAction() != null) {
		messageController.getAction().addModelNodeListener(this);
	    }

	    messageController.action.addListDataListener(this);

	    message = messageController;

	    message.addModelNodeListener(this);

	    setToolTipText(message.getName());
	}

	/**
	 * The tooltip makes this label a mouse target, so its mouse events go on to the message, as
	 * presses on the rest of the figure do.
	 */
	protected void processEvent(AWTEvent e) {
	    super.processEvent(e);
	    if(e instanceof MouseEvent)
		owner.dispatchEvent(SwingUtilities.convertMouseEvent(this, (MouseEvent) e, owner));
	}

	/**
	 * Only NAME changes update the tooltip; every event still reaches the superclass.
	 */
	public void attributesChanged(ModelNodeEvent e) {
	    for(int i = 0; i < e.getAttributes().length; i++) {
		if(e.getAttributes()[i] == AttributeList.NAME) {
		    setToolTipText(message.getName());
		}
	    }
	    super.attributesChanged(e);
	}

	/**
	 * Uses the same index test as the owner's contentsChanged to switch or clear the displayed
	 * action.
	 */
	public void contentsChanged(ListDataEvent e) {
	    int index0 = e.getIndex0();
	    if (e.getIndex1() >= index0) {
		getModel().removeModelNodeListener(this);
		this.setModel((Controller)((ListModel)e.getSource())
			       .getElementAt(index0));
	    } else {
		this.setModel(null);
	    }
	}

	public void intervalAdded(ListDataEvent e) {
	    int index0 = e.getIndex0();
	    if (getModel() != null) {
		getModel().removeModelNodeListener(this);
	    }
	    this.setModel((Controller)((ListModel)e.getSource())
			   .getElementAt(index0));
	}

	public void intervalRemoved(ListDataEvent e) {
	    int index0 = e.getIndex0();
	    getModel().removeModelNodeListener(this);
	    this.setModel(null);
	}

    } // fin clase ActionTextField

    /**
     * One horizontal row of line and arrow head; the head goes after the line for left to right
     * and before it for right to left, so it always sits at the receiving side.
     */
    private static class ArrowPanel extends JPanel {
	private Arrow line;

	private ArrowSymbol symbol;

	private final UmlMessage owner;

	public ArrowPanel(UmlMessage owner, ComponentOrientation orientation) {
	    this.owner = owner;
	    // Layout components
	    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	    setOpaque(true);
	    setBackground(Color.white);
	    setComponentOrientation(orientation);

	    // Create components
	    line = new Arrow(this);
	    symbol = new ArrowSymbol(this, orientation);

	    // Add components
	    if(orientation.isLeftToRight()) {
		add(line);
		add(symbol);
	    } else {
		add(symbol);
		add(line);
	    }
	}

	public void setDashed(boolean dashed) {
	    line.setDashed(dashed);
	}

	public void setSelected(boolean selected) {
	    line.setSelected(selected);
	    symbol.setSelected(selected);
	}

	/**
	 * The line is the border of a panel one pixel tall; the maximum height of 1 lets the row
	 * layout stretch it only horizontally.
	 */
	private static class Arrow extends JPanel {
	    private boolean isDashed;

	    private Color color;

	    private final ArrowPanel panel;

	    public Arrow(ArrowPanel panel) {
		this.panel = panel;
		this.isDashed = false;
		this.color = Color.black;

		// Set graphic attributes
		setBackground(Color.white);

		// Set preferred, minimum and maximum sizes
		this.setMinimumSize(new Dimension(getMinimumSize().width, 1));
		this.setMaximumSize(new Dimension(getMaximumSize().width, 1));
		this.setPreferredSize(new Dimension(getPreferredSize().width, 1));

		// Set Border
		setBorder(color);
	    }

    	    /**
    	     * Define the line style (dashed/non dashed)
    	     *
    	     * @param isDashed If true the draw a dashed line
    	     */
    	    public void setDashed(boolean isDashed) {
    		    this.isDashed = isDashed;
    		    setBorder(isDashed ?
    			      DashedLineBorder.createDashedLineBorder(color) :
    			      BorderFactory.createLineBorder(color));
    	    }

    	    /**
    	     * The colour is stored so that a later setDashed redraws in the current selection
    	     * colour.
    	     */
    	    public void setSelected(boolean isSelected) {
    		    color = (isSelected ? Color.red : Color.black);
    		    setBorder(color);
    	    }

    	    /**
    	     * This overload takes a Color and rebuilds the dashed or solid border from it and the
    	     * current dash setting.
    	     */
    	    public void setBorder(Color color) {
    		    setBorder(isDashed ?
    			      DashedLineBorder.createDashedLineBorder(color) :
    			      BorderFactory.createLineBorder(color));
    	    }
	}

	/**
	 * A fixed 14x7 box whose border draws an arrow head facing its component orientation.
	 */
	private static class ArrowSymbol extends JPanel {
	    private int heightSymbol;

	    private int widthSymbol;

	    private final ArrowPanel panel;

	    public ArrowSymbol(ArrowPanel panel, ComponentOrientation orientation) {
		this.panel = panel;
		// Symbol Attributes
		heightSymbol = 7;
		widthSymbol = 14;

		// Set graphic attributes
		setBackground(Color.white);

		// Set preferred, minimum and maximum sizes
		this.setMinimumSize(new Dimension(widthSymbol, heightSymbol));
		this.setMaximumSize(new Dimension(widthSymbol, heightSymbol));
		this.setPreferredSize(new Dimension(widthSymbol, heightSymbol));

		// Set ComponentOrientation
		setComponentOrientation(orientation);

		// Set Border
		setBorder(ArrowHeadBorder.createArrowHeadBorder(Color.black, getComponentOrientation()));
	    }

	    /**
	     * The head border is rebuilt in red when selected and black otherwise, keeping the
	     * orientation.
	     */
	    public void setSelected(boolean isSelected) {
		setBorder(ArrowHeadBorder.createArrowHeadBorder(
			      (isSelected ? Color.red : Color.black), getComponentOrientation()));
	    }

	}

    } // fin clase ArrowPanel

}
