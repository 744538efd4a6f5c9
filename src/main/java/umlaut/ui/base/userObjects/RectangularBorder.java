/*
 * Rectangular Border drawn with its own Stroke, with bounds set through resize.
 */
package umlaut.ui.base.userObjects;

import java.awt.Graphics2D;
import java.awt.Stroke;

public class RectangularBorder extends java.awt.Rectangle implements Border {

	public RectangularBorder(Stroke s) {
		stroke=s;
	}
	public void draw (Graphics2D  g) {
		// Restores the caller's stroke so later drawing on the same Graphics2D keeps its line
		// style.
		Stroke original=g.getStroke();
		g.setStroke(stroke);
		g.draw(this);
		g.setStroke(original);

	}

	public void fill (Graphics2D  g) {
		g.fill(this);
    }

	public void resize(int x, int y, int w, int h) {
		setBounds(x,y,w,h);
	}

	private Stroke stroke;
}
