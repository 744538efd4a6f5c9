/*
 * Rounded-rectangle Border that is drawn, filled and resized to given bounds.
 */
package umlaut.ui.base.userObjects;

import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

public class RoundRectangularBorder extends RoundRectangle2D.Float implements Border {
	
	public void draw (Graphics2D  g) {
		g.draw(this);
	}
	
	public void fill (Graphics2D  g) {
		g.fill(this);
        }

	public void resize(int x, int y, int w, int h) {
		// Corner arcs are always 10 by 10 whatever the size.
		setRoundRect((float)x,(float)y,(float)w,(float)h, (float)10,(float)10);
	}
}
