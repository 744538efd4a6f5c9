/*
 * Shape outline that is sized to a rectangle, then stroked or filled.
 */
package umlaut.ui.base.userObjects;

import java.awt.Graphics2D;

public interface Border {
   public void resize( int x, int y, int w, int h );
   public void draw( Graphics2D g2d );
   public void fill( Graphics2D g2d );
}
