/*
 * Four-point head built like the triangular one, with half-angle pi/8 and radius 16. The tip sits
 * at the polygon's local origin and the two side vertices lie toward the given point. A far corner
 * mirrors the tip across the sides' midpoint, so the four points form a diamond.
 */
package umlaut.ui.base.userObjects;

import java.awt.Point;

public class HollowSymbol extends Polygon implements Direction {

   public HollowSymbol() {
      super(4);
   }

   public void setDirection(Point toPoint) {
      float[] vertexX = new float[4];
      float[] vertexY = new float[4];

      this.toPoint = toPoint;

      double phi = Math.atan2(toPoint.y - getY(), toPoint.x - getX());

      vertexX[0] = 0;
      vertexX[1] = vertexX[0] + (float) (radius * Math.cos(phi + theta));
      vertexX[3] = vertexX[0] + (float) (radius * Math.cos(phi - theta));
      // The far corner is the sum of the two side vertices; for phi 0 it lands 2 × 16 × cos(pi/8),
      // about 29.6 units, out along the axis.
      vertexX[2] = vertexX[0] + 2 * ((vertexX[1] + vertexX[3]) / 2 - vertexX[0]);

      vertexY[0] = 0;
      vertexY[1] = vertexY[0] + (float) (radius * Math.sin(phi + theta));
      vertexY[3] = vertexY[0] + (float) (radius * Math.sin(phi - theta));
      vertexY[2] = vertexY[0] + 2 * ((vertexY[1] + vertexY[3]) / 2 - vertexY[0]);

      for (int i = 0; i < vertexX.length; i++) {
         getPolygon().xpoints[i] = Math.round(vertexX[i]);
         getPolygon().ypoints[i] = Math.round(vertexY[i]);
      }

   }

   private Point toPoint = new Point();
   private int radius = 16;
   private final static float theta = (float) Math.PI / 8;
}
