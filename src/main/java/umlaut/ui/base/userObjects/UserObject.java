package umlaut.ui.base.userObjects;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Observable;

import umlaut.ui.base.deviceObjects.DeviceObject;

/*
    User object defines an item that can be displayed in an inheritance tree
    in which each object can adjust its own size based on the size allocated
    to it in the physiclal device.

    This is the "model" part of UserObjects, it defines the attributes that are common to
    all components (x,y coordinates and size, background and foreground colors and alignment),
    and a set of common behaviours (resize according to allocated size,
    be drawn in the DeviceObject)

    Sizing
    	preferred size
    	minimum size
    	actual size
    	allocated size

    Other common attributes
    	origin (left-most top corner)
    	height
    	width
    	foreground
    	background


    Behaviours
    	resize

 */

public abstract class UserObject extends Observable implements Alignable, State, Serializable {	
	// constructor
	public  UserObject () {
		// The getters return these same objects, so changing getPadding() or getCoordinates()
		// changes this object.
		userCoordinates=new Point();
		actualSize=new Dimension();
		allocatedSize=new Dimension();
		padding=new Dimension();
		alignment=new Alignment();
	}

	public void setDeviceObject(DeviceObject o) {deviceObject=o;}

	public DeviceObject getDeviceObject() {return deviceObject;}

	public Point getCoordinates() {
		return userCoordinates;
	}
	
	public int getX() {return getCoordinates().x;}
	
	public int getY() {return getCoordinates().y;}
	
	public java.awt.Rectangle getBounds() {return new java.awt.Rectangle(getX(), getY(), getWidth(), getHeight());}

	public void setCoordinates (int x, int y) {
		userCoordinates.move(x,y);
		// This only marks the object changed. Observers are not notified here.
		setChanged();
	}

	public void  update(java.util.Observable  observableObject, Object  arg) {
	}

	/* default implementation of the resize behaviour of an userobject:
	   the preferred size is fitted into the allocated size minus padding,
	   bounded by the minimum and maximum size
	 */

	public void reSize () {
		// For preferred 100x40, allocated 80x60 and padding 5x5, the result is width
		// min(100,70)=70 and height min(40,50)=40. Both are then raised to the minimum and capped
		// at the maximum. setSize raises them back to the minimum, so the minimum wins.
		int width=Math.min(getPreferredSize().width, allocatedSize.width-(2*padding.width));
		int height=Math.min(getPreferredSize().height, allocatedSize.height-(2*padding.height));
		width=Math.max(width, getMinimumSize().width);
		height=Math.max(height, getMinimumSize().height);
		setSize(Math.min(width, getMaximumSize().width), Math.min(height, getMaximumSize().height));
		this.setChanged();
	}

	public Dimension getAllocatedSize() {return allocatedSize;}

	public abstract Dimension getMinimumSize();

	public abstract Dimension getPreferredSize();

	public Dimension getMaximumSize() { // by default max size is maxint, maxint (inf)
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public Dimension getPadding() {return padding;}

	public Alignment getAlignment() {return alignment;}

	public void setAllocatedWidth(int width) {
		allocatedSize.width=width;
	}

	public void setAllocatedHeight(int height) {
		allocatedSize.height=height;
	}

	public int getAllocatedWidth() {return allocatedSize.width;}

	public int getAllocatedHeight() {return allocatedSize.height;}

	public void setAllocatedSize (int width, int height) {allocatedSize.setSize(width, height);}

	public void setPadding (int width, int height) {padding.setSize(width, height);}

	public void setAlignment(float x, float y) {alignment.setCoordinates(x,y);}

	public void setExpand(boolean b) {
		expand=b;
	}

	public void setSize(int width, int height) {
		// The stored size is never below the minimum size.
		if(width<getMinimumSize().width) width=getMinimumSize().width;
		if(height<getMinimumSize().height) height=getMinimumSize().height;
		actualSize.setSize(width, height);
	}

	/**
	 * An invisible object reports zero size, but its stored actual size is kept.
	 */
	public Dimension getSize() {if (isVisible()) return actualSize; else return new Dimension(0,0);}

	public int getWidth() {return getSize().width;}

	public int getHeight() {return getSize().height;}

	/* get origin:
	   The origin is the point were the object is actually drawn.
	   It depends of the position (x,y), the alignment and the padding of the current object
	   and the transformation of the inherited UserObject.

	   by default is implemented this way:

	   getOrigin()=getX+tx()+userObject.tx()

	   tx()=(userObjectIn.getAllocatedSize -2*Objectpadding.width -thisObject.getWidth)*ObjectAllignment.getX
	   ty()=(userObjectIn.getAllocatedSize -2*Objectpadding.height -thisObject.getHeight)*ObjectAllignment.getY

	*/

	protected  int getXOrigin() {
		return Math.round(getX()+tx());
	}

	public int tx() {
		// A top-level object (in is null) has no offset. Otherwise offsets add up along the
		// containers. For allocated 100, padding 5, width 50 and alignment 0.5, the offset is
		// (100-10-50)*0.5=20 plus the parent's tx.
		if (in==null) return 0;
		else return Math.round(in.tx()+(getAllocatedSize().width-(2*getPadding().width)-getWidth())*getAlignment().getX());
	}

	protected  int getYOrigin() {
		return Math.round(getY()+ty());
	}

	public int ty() {
		if (in==null) return 0;
		else return Math.round(in.ty()+(getAllocatedSize().height -(2*getPadding().height)-getHeight())*getAlignment().getY());
	}

	/* paint (g: Graphics)
	   All UserObject has a default implementation of paint:
	   the object is drawn only when it is visible
	*/
	public void paint(Graphics g) {
	   // Invisible objects are skipped entirely.
	   if (isVisible()) draw(g);
	}

	/* draw(g)
	   any descendant of UserObject must have a draw method.
	   This template has a graphics argument that can be used to draw the object into
	   a graphics context
	 */
	public abstract void draw(Graphics g);
		   
	public void undraw(Graphics g) {
	    // The object is redrawn in white to erase it on a white background. The previous state is
	    // then restored.
	    int savedState=getState();
	    setState(transparent);
    	draw(g);
	    setState(savedState);
    }

	/*  set the drawing state for the object visual attributes.
    So far there are  two states predefined
      transparent:  The object is painted in white
      selected: The objects are painted showing an antagonic coloring scheme (inversed color)
    otherwise:
      normal: foreground and background colors are painted
   */
	public void setState (int s) {state=s;}

	public int getState() {return state;}
	
	// determines whether the given coordinates lie within the bounds of the current object
	
	public boolean contains(int x, int y) {
		// Both edges are inclusive and tested against getX/getY, not the drawing origin.
		return (x>=getX())	&& (y>=getY()) && (x <= getX()+getWidth()) && (y<=getY()+getHeight());
	}

	/* some simple functions to determine the intersection of a rectangle and a segment from center to a given coordinates */

	public Point intersects (Point p) {
		// The y axis is flipped so that up is positive. corner is the angle to the top-right
		// corner. Angles in [corner, pi-corner) hit the top edge, [-pi+corner, -corner) the
		// bottom, [-corner, corner) the right, and the rest the left. For 100x50 and p=(50,0), the
		// result is (50,0).
		int rl=getWidth()/2, rs=getHeight()/2;
		double theta=Math.atan2(rs-p.y, p.x-rl), corner=Math.atan2(rs,rl), topLeft=Math.PI-corner,
			bottomLeft=-Math.PI+corner, bottomRight=-Math.PI+topLeft;
			double tanTheta=Math.tan(theta);
		if ((corner<=theta) && (theta<topLeft))
			return new Point(rl+(int)((double)rs/tanTheta), 0);
		else
			if ((bottomLeft<=theta) && (theta<bottomRight))
				return new Point(rl-(int)((double)rs/tanTheta), 2*rs);
			else
				if ((bottomRight<=theta) && (theta<corner))
					return new Point(2*rl, rs-(int)(rl*tanTheta));
				else
					return new Point(0, rs+(int)(rl*tanTheta));
	}

	/* another version of the upper function */

	public static Point intersection (Dimension d, Point p) {
		// This is the same computation, with the size taken from d instead of this object.
		int rl=d.width/2, rs=d.height/2;
		double theta=Math.atan2(rs-p.y, p.x-rl), corner=Math.atan2(rs,rl), topLeft=Math.PI-corner,
			bottomLeft=-Math.PI+corner, bottomRight=-Math.PI+topLeft;
			double tanTheta=Math.tan(theta);
		if ((corner<=theta) && (theta<topLeft))
			return new Point(rl+(int)((double)rs/tanTheta), 0);
		else
			if ((bottomLeft<=theta) && (theta<bottomRight))
				return new Point(rl-(int)((double)rs/tanTheta), 2*rs);
			else
				if ((bottomRight<=theta) && (theta<corner))
					return new Point(2*rl, rs-(int)(rl*tanTheta));
				else
					return new Point(0, rs+(int)(rl*tanTheta));
	}
	
	public void setForeground(Color c) {
		foreground=c;
	}
	
	public Color getForeground() {
		return foreground;
	}
	
	public void setBackground(Color c) {
		background=c;
	}
	
	public Color getBackground() {
		return background;
	}
	
	public Color getStateBackground() {
		// Transparent always gives white, and a null colour means nothing is painted. Any state
		// other than normal or transparent uses the swap table, falling back to black for unmapped
		// colours.
		if (state==transparent) return Color.white;
		if (background==null) return null;
		if (state==normal) return background;
		Color out=(Color)backgroundsTable().get(background);
		return (out!=null) ? out : Color.black;

	}
	
	public Color getStateForeground() {
	    	// These are the same rules as for the background, using the foreground table.
	    	if (state==transparent) return Color.white;
		if (foreground==null) return null;
	    	if (state==normal) return foreground;
	    	Color out=(Color)foregroundsTable().get(foreground);
		return (out!=null) ? out : Color.black;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public  void setVisible() {
		isVisible=true;
	}

	public  void setInvisible() {
		isVisible=false;
	}
	
	protected boolean isVisible=true;
	protected Color foreground=Color.black, background=null;
	private int state=normal;
	private boolean expand;
	private Dimension padding;
	private Alignment alignment;
	protected  DeviceObject deviceObject;
	protected Composite in;
	private Point userCoordinates;
	private Dimension actualSize, allocatedSize;
	/**
	 * The table is rebuilt on every call.
	 */
	private static Hashtable foregroundsTable() {
		Hashtable  out=new Hashtable();

		out.put(Color.black, Color.red);
		out.put(Color.green, Color.blue);
		out.put(Color.blue, Color.red);

		return out;
	}
	
	private static Hashtable backgroundsTable() {
        Hashtable out=new Hashtable();
		out.put(Color.black, Color.red);
		out.put(Color.white, Color.white);
		out.put(Color.green, Color.red);
		out.put(Color.cyan, Color.yellow);
		out.put(Color.lightGray, Color.yellow);
		out.put(Color.gray, Color.green);
		return out;
	}
    
}
