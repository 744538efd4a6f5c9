/*
 * Elliptical Border whose resize sets the bounding frame as floats; draw strokes the outline and
 * fill paints the interior.
 */
package umlaut.ui.base.userObjects;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

public class OvalBorder extends Ellipse2D.Float implements Border {
	
	public void draw (Graphics2D  g) {
		g.draw(this);
	}
	
	public void resize(int x, int y, int w, int h) {
		this.setFrame((float)x, (float)y, (float)w, (float)h);
	}

	public void fill (Graphics2D  g) {
		g.fill(this);
        }
		
}
