/*
 * Swing line border drawn as dashes in the line color, then puts back the previous color. Along
 * each edge a dash of interval pixels starts every 2 × interval pixels. The factory uses 5-pixel
 * dashes.
 */
package umlaut.ui.base.userObjects;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.LineBorder;

public class DashedLineBorder extends LineBorder {

   private int interval;

   public DashedLineBorder(Color color, int interval) {
      super(color);
      this.interval = interval;
   }

   public static javax.swing.border.Border createDashedLineBorder(Color color) {
      return new DashedLineBorder(color, 5);
   }

   public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
      Color oldColor = g.getColor();

      g.setColor(lineColor);
      // drawLine includes both endpoints, so each dash covers interval + 1 pixels; with width 12
      // and interval 5, dashes start at 0 and 10.
      for (int i = 0; i < width; i += 2 * interval) {
         g.drawLine(x + i, y, x + i + interval, y);
         g.drawLine(x + i, y + height - 1, x + i + interval, y + height - 1);
      }
      for (int i = 0; i < height; i += 2 * interval) {
         g.drawLine(x, y + i, x, y + i + interval);
         g.drawLine(x + width - 1, y + i, x + width - 1, y + i + interval);
      }
      g.setColor(oldColor);
   }
}
