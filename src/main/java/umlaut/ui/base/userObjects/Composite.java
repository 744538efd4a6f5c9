/*
 * Container user object that keeps an ordered list of child UserObjects and hands work down to
 * them. Drawing, hit testing, moving, sizing and property changes all loop over the children in
 * insertion order. A child added here takes on the container's device object and state, and its in
 * field is set to this container. Later device-object, color and state changes cascade through the
 * subtree, and nested composites recurse through their own overrides. Size queries return the
 * bounding box spanned by the children's positions and sizes.
 */
package umlaut.ui.base.userObjects;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

import umlaut.ui.base.deviceObjects.DeviceObject;

/**
 * A Composite is an element that graphically contains, and is composed of, 
 * other UserObjects which need not be Atomic
 * 
 */
public class Composite extends UserObject {

	/** The vector of children */
	private Vector components = new Vector();

   public synchronized Enumeration elements() {
      return components.elements();
   }
   
   /**
    * Adding copies the current device object and state, so a late child matches its siblings;
    * foreground and background are not copied here.
    */
   public synchronized void addElement( UserObject element ) {
      components.addElement( element );
      element.setDeviceObject( getDeviceObject() );
      element.setState( getState() );
       element.in = this;
   }

   /**
    * Removal leaves the child's device object, state and in field as they were.
    */
   public synchronized void removeElement( UserObject element ) {
      components.removeElement( element );
   }
   
   public synchronized void removeAllElements() {
      components.removeAllElements();
   }
   
   public void setCoordinates( int x, int y ) {
      // The offset is taken before the move because super.setCoordinates changes getX and getY;
      // moving from (10,10) to (15,30) shifts each child by (5,20).
      Dimension diff = new Dimension( x - getX(), y - getY() );
      super.setCoordinates( x, y );
       for ( Enumeration e = elements(); e.hasMoreElements(); ) {
           UserObject uo = (UserObject) e.nextElement();
           uo.setCoordinates( uo.getX() + diff.width, uo.getY() + diff.height );
       }
   }

	/**
	 * Children draw in insertion order, so later ones paint over earlier ones.
	 */
	public void draw( Graphics g ) {
		for ( Enumeration e = elements(); e.hasMoreElements(); ) {
         UserObject uo = (UserObject) e.nextElement();
			uo.draw(g);
		}
	}
	
	/**
	 * A hit on any child counts as a hit; an empty composite is never hit.
	 */
	public boolean contains( int x, int y ) {
		for ( Enumeration e = elements(); e.hasMoreElements(); ) {
			UserObject uo = (UserObject) e.nextElement();
			if ( uo.contains( x, y ) ) return true;
		}		
		return false;
	}
	
   public void setAllocatedSize( int width, int height ) {
      super.setAllocatedSize( width, height );
      for ( Enumeration e = elements(); e.hasMoreElements(); ) {
         UserObject uo = (UserObject) e.nextElement();
         // Each child gets the allocation minus padding on both sides: 100 by 60 with padding 5 by
         // 3 gives children 90 by 54.
         uo.setAllocatedSize( width - 2 * getPadding().width, height - 2 * getPadding().height );
      }
   }
	
	public Dimension getPreferredSize() {
		// Bounding box of the children: one child at x 0 with width 30 and another at x 40 with
		// width 10 give a width of 50.
		int minX = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE;
      int minY = Integer.MAX_VALUE;
      int maxY = Integer.MIN_VALUE;
		for ( Enumeration e = elements(); e.hasMoreElements(); ) {
			UserObject uo = (UserObject) e.nextElement();
         minX = Math.min( minX, uo.getX() );
         maxX = Math.max( maxX, uo.getX() + uo.getPreferredSize().width );
         minY = Math.min( minY, uo.getY() );
         maxY = Math.max( maxY, uo.getY() + uo.getPreferredSize().height );
		}		
		return new Dimension( maxX - minX, maxY - minY );
	}

   /**
    * Same bounding-box walk as getPreferredSize, but over each child's minimum size.
    */
   public Dimension getMinimumSize() {
      int minX = Integer.MAX_VALUE;
      int maxX = Integer.MIN_VALUE;
      int minY = Integer.MAX_VALUE;
      int maxY = Integer.MIN_VALUE;
		for ( Enumeration e = elements(); e.hasMoreElements(); ) {
			UserObject uo = (UserObject) e.nextElement();
         minX = Math.min( minX, uo.getX() );
         maxX = Math.max( maxX, uo.getX() + uo.getMinimumSize().width );
         minY = Math.min( minY, uo.getY() );
         maxY = Math.max( maxY, uo.getY() + uo.getMinimumSize().height );
		}		
		return new Dimension( maxX - minX, maxY - minY );
   }

   public void reSize() {
      // Takes the allocation as its own size, then gives each child the room from its position to
      // the allocation's far edge before it resizes. With a 200-wide allocation, a child at x 50
      // gets 150.
      setSize( getAllocatedSize().width, getAllocatedSize().height );
      for ( Enumeration e = elements(); e.hasMoreElements(); ) {
         UserObject uo = (UserObject) e.nextElement();
         uo.setAllocatedSize( getAllocatedSize().width - uo.getX(), getAllocatedSize().height - uo.getY() );
         uo.reSize();
      }  
   }

   /*
    * State change methods that must be redefined for this component type
    * These methods call their superclass equivalent, and then force their
    * children to assume the same one.
    */
   
   public void setDeviceObject( DeviceObject deviceObject ) {
      // Each setter calls super first and then cascades, so the whole subtree ends with the same
      // value.
      super.setDeviceObject( deviceObject );
      for ( Enumeration e = elements(); e.hasMoreElements(); ) {
         UserObject uo = (UserObject) e.nextElement();
         uo.setDeviceObject( deviceObject );
      }
   }
   
   public void setForeground( Color fg ) {
      super.setForeground( fg );
      for ( Enumeration e = elements(); e.hasMoreElements(); ) {
         UserObject uo = (UserObject) e.nextElement();
         uo.setForeground( fg );
      }
   }
   
   public void setBackground( Color bg ) {
      super.setBackground( bg );
      for ( Enumeration e = elements(); e.hasMoreElements(); ) {
         UserObject uo = (UserObject) e.nextElement();
         uo.setBackground( bg );
      }
   }
   
   public void setState( int state ) {
      super.setState( state );
      for ( Enumeration e = elements(); e.hasMoreElements(); ) {
         UserObject uo = (UserObject) e.nextElement();
         uo.setState( state );
      }
   }
}
