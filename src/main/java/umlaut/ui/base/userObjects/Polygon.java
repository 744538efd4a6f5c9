/*
 * Draws a polygon held in local coordinates that may be swapped via setPolygon, for example for
 * mirroring. At draw time each point is shifted by the device position and the object's origin.
 * Preferred size is the polygon's bounding box.
 */
package umlaut.ui.base.userObjects;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

/* a very very naive polygon class
btw, x,y coordinates are set in a local origin for an object
it's likely that you'll set p for various reasons (mirroring, rotations, etc)

*/

public class Polygon extends Atomic {
	
	
	public   Polygon(int sides) {
    	super();
		polygon=new java.awt.Polygon(new int[sides], new int[sides], sides);
       }
	
	/**
	 * The vertex count is taken from xpoints, so ypoints must be at least as long.
	 */
	public   Polygon(int xpoints[], int ypoints[]) {
		this(xpoints.length);
		polygon=new java.awt.Polygon(xpoints, ypoints, xpoints.length );
	}

	public void setPolygon (java.awt.Polygon p) {
		polygon=p;
	}
	
	public java.awt.Polygon getPolygon () {
		return polygon;
	}
	public  Dimension getPreferredSize() {
            return new Dimension(polygon.getBounds().width, polygon.getBounds().height);
    }

    public  Dimension getMinimumSize() {
           return new Dimension(0,0);
    }
	
	public void draw(Graphics g) {
		Graphics2D g2=(Graphics2D)g;
		int x=deviceObject.getX()+getXOrigin(), y=deviceObject.getY()+getYOrigin();
		// The copies are shifted so the stored polygon stays in local coordinates between draws.
		int xpoints[]=polygon.xpoints.clone(), ypoints[]=polygon.ypoints.clone();

		for (int i=0; i<polygon.npoints; i++) {
			xpoints[i]+=x;
			ypoints[i]+=y;
		}

		java.awt.Polygon P= new java.awt.Polygon(xpoints, ypoints, polygon.npoints);
                if (getStateBackground()!=null) {
                        g2.setColor(getStateBackground());
			g2.fillPolygon(P);
        	}
	    	g2.setColor(getStateForeground());
			g2.drawPolygon(P);
    }
	
	/**
	 * Tests local coordinates, without the device and origin offset that draw applies.
	 */
	public boolean contains(int  x, int  y) {
		return polygon.contains(x, y);
	}
	
	private  java.awt.Polygon polygon;

}
