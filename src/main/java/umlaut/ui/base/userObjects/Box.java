/*
 * Abstract composite that frames its children with a pluggable Border shape and a configurable
 * stroke. draw first resizes the border to the box's absolute bounds. It fills the border with the
 * state background when a background is set, strokes it in the state foreground, puts back the old
 * stroke and then draws the children. The setters keep an int border code next to the Border
 * object, except setBorder, which changes only the shape. Hit testing uses the box's rectangle
 * rather than its children.
 */
package umlaut.ui.base.userObjects;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

public abstract class Box extends Composite {

  protected Box(boolean homogeneous, int spacing) {
	super();
	this.homogeneous = homogeneous;
	this.spacing = spacing;
	// Starts with the do-nothing border, so draw strokes nothing until a shape is chosen; the
	// border code stays 0, NO_BORDER.
	theBorder = new EmptyBorder();
  }

  public void setNoSeparator() {
	separator = false;
  }

  public void setSeparator() {
	separator = true;
  }
  
	private Border theBorder = null;
	
  /**
   * Replaces the shape only; the border code keeps whatever value it had.
   */
  public void setBorder(Border border) {
	theBorder = border;
  }

  public void setNoBorder() {
	border = NO_BORDER;
	// Null rather than EmptyBorder, so draw and undraw skip the border step entirely.
	theBorder = null;
  }

  public void setRectangularBorder() {
	border = RECTANGULAR_BORDER;
	theBorder = new RectangularBorder(borderStroke);
  }

  public void setRoundRectangularBorder() {
	border = ROUND_RECTANGULAR_BORDER;
	theBorder = new RoundRectangularBorder();
  }

  public void setOvalBorder() {
	border = OVAL_BORDER;
	theBorder = new OvalBorder();
  }

	public void undraw( Graphics g ) {
		Graphics2D g2d = (Graphics2D)g;
		int absX = deviceObject.getX() + getXOrigin();
		int absY = deviceObject.getY() + getYOrigin();
		// Strokes the outline in white with the solid stroke, at the bounds left by the last draw,
		// since undraw does not resize the border.
		if ( theBorder != null ) {
			g2d.setColor(Color.white);
			g2d.setStroke(StrokeBuilder.solid);
			theBorder.draw( g2d );
		}
		
	}

  /** Draws the border of the box, then its contained elements.
    */
	public void draw( Graphics g ) {
		if ( theBorder != null ) {
			int absX = deviceObject.getX() + getXOrigin();
			int absY = deviceObject.getY() + getYOrigin();
			// Borders are placed in absolute device space: the device object's position plus this
			// box's origin, with the box's own width and height.
			theBorder.resize( absX, absY, getWidth(), getHeight() );
			Graphics2D g2d = (Graphics2D)g;
			Stroke old = g2d.getStroke();
			g2d.setStroke(borderStroke);
			// The fill comes before the outline so the stroke stays on top; with no background set
			// nothing is filled.
			if ( getBackground() != null ) {
				g2d.setColor( getStateBackground() );
				theBorder.fill( g2d );
			}
			g2d.setColor( getStateForeground() );
			theBorder.draw( g2d );
			g2d.setStroke(old);
		}
		// Children draw last, on top of the border and fill.
		super.draw(g);
	}

	// stroke used for drawing the border
	public void setBorderStroke(Stroke stroke) {
	borderStroke = stroke;
  }

	private Stroke borderStroke = new BasicStroke(1.0f);
	
  public static final int NO_BORDER = 0;
  public static final int RECTANGULAR_BORDER = 1;
  public static final int ROUND_RECTANGULAR_BORDER = 2;
  public static final int OVAL_BORDER = 3;

  protected int border; // 0 = no border, 1 = rectangular border, 2 = round rectangular, etc

  protected boolean separator;

  protected boolean homogeneous;

  protected int spacing;

/**
 * Sets the border stroke to a solid stroke of the given width.
 * @param width     the new width of the border.
 */  
	public void setBorderWidth(int width) {
		setBorderStroke(new BasicStroke(width));
	}

	// rectangular hit test on the bounds of the box
	public boolean contains( int x, int y ) {
		// Inclusive on every edge: a box at x 10 with width 20 is hit for x from 10 through 30.
		return ( x >= getX() 
				&& y >= getY() 
				&& x <= (getX() + getWidth()) 
				&& y <= (getY() + getHeight()) );
	}

}
