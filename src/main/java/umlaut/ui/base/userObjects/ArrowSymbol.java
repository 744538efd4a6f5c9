/*
 * Open arrow head made of two Line segments whose shared tip is this composite's own coordinates.
 * setDirection aims it at a point. It takes the angle from the tip toward the point and ends each
 * segment 14 units from the tip, at that angle plus or minus pi/8. The two barbs therefore open
 * toward the given point.
 */
package umlaut.ui.base.userObjects;

import java.awt.Point;

public class ArrowSymbol extends Composite implements Direction {

   public ArrowSymbol() {
      super();
      addElement(seg1);
      addElement(seg2);
   }

   public void setDirection(Point toPoint) {
      Point myStartPoint = new Point(getX(), getY());

      // Both segments may take the same Point because setStartPoint copies its coordinates.
      this.seg1.setStartPoint(myStartPoint);
      this.seg2.setStartPoint(myStartPoint);

      // The direction is measured from the start point (tip of the arrow head)
      double phi = Math.atan2(toPoint.y - getY(), toPoint.x - getX());

      Point seg1EndPoint = new Point(
         Math.round((float) myStartPoint.x
            + (float) (radius * Math.cos(phi - theta))),
         Math.round((float) myStartPoint.y
            + (float) (radius * Math.sin(phi - theta))));
      Point seg2EndPoint = new Point(
         Math.round((float) myStartPoint.x
            + (float) (radius * Math.cos(phi + theta))),
         Math.round((float) myStartPoint.y
            + (float) (radius * Math.sin(phi + theta))));

      this.seg1.setEndPoint(seg1EndPoint);
      this.seg2.setEndPoint(seg2EndPoint);

   }

   private int radius = 14;
   private final static float theta = (float) Math.PI / 8;

   /**
    * Field initializers run before the constructor body, so both segments exist when they are
    * added.
    */
   Line seg1 = new Line();
   Line seg2 = new Line();

}
