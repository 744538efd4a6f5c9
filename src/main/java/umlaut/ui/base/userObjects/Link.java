/*
 * Connector user object that draws an arbitrary GeneralPath in the state foreground with its own
 * stroke, then puts back the previous stroke. A point hits it when the path intersects a 4 by 4
 * square centered on that point. Its preferred size is the size of the path's bounds.
 */
package umlaut.ui.base.userObjects;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

public class Link extends Atomic {

   public Link() {
      super();
   }

   public void setPath( GeneralPath path ) {
      // Keeps the caller's path object itself, so later edits to it show on the next draw.
      this.path = path;
   }
   
   public GeneralPath getPath() {
      return path;
   }
   
   public void draw( Graphics g ) {
		Graphics2D g2d = (Graphics2D)g;
		Stroke old = g2d.getStroke();
		g2d.setStroke( stroke );
      g2d.setColor( getStateForeground() );
      g2d.draw( path );
		g2d.setStroke(old);
	}

  public boolean contains( int x, int y ) {
      return path.intersects( x-2, y-2, 4, 4 );
  }

  public Dimension getPreferredSize() {
      return path.getBounds().getSize();
  }

  public Dimension getMinimumSize() {
      return new Dimension( 0, 0 );
  }

	public void setStroke( Stroke stroke )  {
		this.stroke = stroke;
	}
  private Stroke stroke;

  private GeneralPath path = new GeneralPath();
}
