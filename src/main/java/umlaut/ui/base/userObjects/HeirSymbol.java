/*
 * Triangular head with one vertex at the polygon's local origin and two vertices 16 units away.
 * The angle is measured from this object's coordinates toward the given point, and the two
 * vertices sit at that angle plus or minus pi/6. The triangle therefore opens from the origin tip
 * toward the point.
 */
package umlaut.ui.base.userObjects;

import java.awt.Point;

public class HeirSymbol extends Polygon implements Direction {

   public HeirSymbol() {
      super(3);
   }

   public void setDirection(Point toPoint) {
      float[] vertexX = new float[3];
      float[] vertexY = new float[3];

      this.toPoint = toPoint;

      double phi = Math.atan2(toPoint.y - getY(), toPoint.x - getX());

      vertexX[0] = 0;
      vertexX[1] = vertexX[0] + (float) (radius * Math.cos(phi + theta));
      vertexX[2] = vertexX[0] + (float) (radius * Math.cos(phi - theta));

      vertexY[0] = 0;
      vertexY[1] = vertexY[0] + (float) (radius * Math.sin(phi + theta));
      vertexY[2] = vertexY[0] + (float) (radius * Math.sin(phi - theta));

      for (int i = 0; i < vertexX.length; i++) {
         // Rounded vertices are written in place into the polygon's coordinate arrays.
         getPolygon().xpoints[i] = Math.round(vertexX[i]);
         getPolygon().ypoints[i] = Math.round(vertexY[i]);
      }

   }

   private Point toPoint = new Point();
   private final static float theta = (float) Math.PI / 6;
   private int radius = 16;
}
