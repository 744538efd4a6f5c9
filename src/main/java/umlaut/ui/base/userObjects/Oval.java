package umlaut.ui.base.userObjects;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

/*  drawing, sizing and coordinates for ovals and circles.
Given an origin and size this object can adjust itself to preferred/minimum size
adjust its own alignment with given origin, padding and size.
it also provides ways to determine the intersection point for (0,0) and a given coordinates

*/


public class Oval extends Atomic {

   	public Oval(int width, int height) {
      super();
      this.width=width;
      this.height=height;
   	}

    public void draw(Graphics g) {
		Graphics2D g2=(Graphics2D)g;
		// The drawing position is the device object's position plus this object's aligned origin.
		int x=deviceObject.getX()+getXOrigin(), y=deviceObject.getY()+getYOrigin();

    	if (getStateBackground()!=null) {
			g2.setColor(getStateBackground());
			g2.fillOval(x, y, width, height);
        }

		g2.setColor(getStateForeground());
		g2.drawOval(x, y, width, height);
    }

     public  Dimension getPreferredSize() {
            return new Dimension(width, height);
    }

    public  Dimension getMinimumSize() {
           // A zero minimum lets the parent's resize shrink the oval to nothing.
           return new Dimension(0,0);
    }

	/* some simple formulas to determine the intersection of an oval and a segment from center to a given coordinates */

	public Point intersects (Point P) {
		// rl and rs are the half axes, and P is taken relative to the top-left corner. m is the
		// ellipse radius at angle theta. For a 100x50 oval and P=(100,25): theta=0, m=50, giving
		// (100,25).
		int rl=this.width/2, rs=this.height/2;
		double theta=Math.atan2((double)(P.y-rs), (double)(P.x-rl)),
			m=(double)(rl*rs)/Math.sqrt(rl*Math.sin(theta)*(rl*Math.sin(theta))+rs*Math.cos(theta)*(rs*Math.cos(theta)));
		return new Point(rl+(int)Math.round(m*Math.cos(theta)), rs+(int)Math.round(m*Math.sin(theta)));
	}
   private int width, height;
}
