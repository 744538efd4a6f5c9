/*
 * Swing line border that paints an arrow head filling its bounds in the line color, then puts back
 * the previous graphics color. It draws a horizontal shaft plus two slanted strokes from the outer
 * corners. For LEFT_TO_RIGHT orientation the strokes meet at the right edge; for any other
 * orientation, including null, they meet at the left edge.
 */
package umlaut.ui.base.userObjects;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Graphics;

import javax.swing.border.LineBorder;

public class ArrowHeadBorder extends LineBorder {

   private ComponentOrientation orientation;

   public ArrowHeadBorder(Color color, ComponentOrientation orientation) {
      super(color);
      this.orientation = orientation;
   }

   /**
    * Returns the Swing Border type, so callers can pass it straight to setBorder.
    */
   public static javax.swing.border.Border createArrowHeadBorder(Color color, ComponentOrientation orientation) {
      return new ArrowHeadBorder(color, orientation);
   }

   public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
      Color oldColor = g.getColor();

      g.setColor(lineColor);
      g.drawLine(x, (y + height) / 2, x + width - 1, (y + height) / 2);
      // Reference comparison works because orientations are the shared ComponentOrientation
      // constants.
      if (orientation == ComponentOrientation.LEFT_TO_RIGHT) {
         g.drawLine(x, y, x + width - 1, (y + height - 1) / 2);
         g.drawLine(x, y + height - 1, x + width - 1, (y + height - 1) / 2);
      } else {
         g.drawLine(x, (y + height - 1) / 2, x + width - 1, y);
         g.drawLine(x, (y + height - 1) / 2, x + width - 1, y + height - 1);
      }
      g.setColor(oldColor);
   }
}
