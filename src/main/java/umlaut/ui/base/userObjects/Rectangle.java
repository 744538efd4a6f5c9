package umlaut.ui.base.userObjects;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

/* drawing, sizing and coordinates for simple rectangles
Given an origin and size this object can adjust itself to preferred/minimum size
adjust its own alignment with given origin, padding and size.
 */


public class Rectangle extends Atomic {

  	public Rectangle(int width, int height) {
		super();
		this.width=width;
		this.height=height;
	 }

    public void draw(Graphics g) {
		Graphics2D g2=(Graphics2D)g;
		int x=deviceObject.getX()+getXOrigin(), y=deviceObject.getY()+getYOrigin();

    		if (getStateBackground()!=null) {
			g2.setColor(getStateBackground());
			// This uses the actual size, which is zero while invisible, not the width and height
			// given to the constructor.
			g2.fillRect(x, y, getWidth(), getHeight());
                }

		g2.setColor(getStateForeground());
		g2.drawRect(x, y, getWidth(), getHeight());
    }

    public  Dimension getPreferredSize() {
            return new Dimension(width, height);
    }

	/*
		minimum size depends on being able to shrink the object...
		by default is shrinkable, but can be set to be fixed size by calling setShrinkable(false)
	*/
    public  Dimension getMinimumSize() {
		if (shrinkable)	return new Dimension(0,0);
			else
				return new Dimension(width, height);
    }

	/**
	 * Passing false makes the minimum equal to the constructor size, so reSize cannot shrink the
	 * rectangle below it.
	 */
	public void setShrinkable(boolean b) {
		shrinkable=b;
	}

	private boolean shrinkable=true;
   	private int width, height;
}
