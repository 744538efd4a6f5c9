/*
 * Straight line user object defined by start and end points that share its position's coordinate
 * space. Its bounds (getX, getY, getWidth, getHeight) come from the two points, and moving it
 * translates both. draw strokes it in the state foreground with the line's own stroke and then
 * puts back the previous stroke. Hit testing projects the point onto the segment and accepts
 * points within about 1.7 units. The endpoint setters copy coordinates, while the getters hand out
 * the stored points.
 */
package umlaut.ui.base.userObjects;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;

public class Line extends Atomic {

   public Line() {
      super();
      setStroke(StrokeBuilder.solid);
   }

   public Line(int x1, int y1, int x2, int y2) {
      this();
      startPoint.move(x1, y1);
      endPoint.move(x2, y2);
      // Position is the top-left of the two endpoints and size their spans: (30,10) to (10,40)
      // gives origin (10,10) and size 20 by 30. Because getX and getY already return the endpoint
      // minimum, the offset inside setCoordinates is zero here and the points stay put.
      setCoordinates(
         Math.min(startPoint.x, endPoint.x),
         Math.min(startPoint.y, endPoint.y));
      setSize(Math.abs(endPoint.x - startPoint.x),
         Math.abs(endPoint.y - startPoint.y));
         
   }

   public void draw(Graphics g) {
      // Absolute top-left of the bounding box: the device object's position plus this line's
      // origin.
      int absX = deviceObject.getX() + getXOrigin();
      int absY = deviceObject.getY() + getYOrigin();
   	Graphics2D g2d = (Graphics2D)g;
   	Stroke old = g2d.getStroke();
      g2d.setStroke( stroke );
   	g2d.setColor( getStateForeground() );
      int x1 = deviceObject.getX() + getXOrigin()
         + Math.round(startPoint.x
            + getPadding().width
            + (getAllocatedSize().width - 2 * getPadding().width)
               * getAlignment().getX());
      int y1 = deviceObject.getY() + getYOrigin()
         + Math.round(startPoint.y
            + getPadding().height
            + (getAllocatedSize().height - 2 * getPadding().height)
               * getAlignment().getY());
      int x2 = deviceObject.getX() + getXOrigin()
         + Math.round(endPoint.x
            + getPadding().width
            + (getAllocatedSize().width - 2 * getPadding().width)
               * getAlignment().getX());
      int y2 = deviceObject.getY() + getYOrigin()
         + Math.round(endPoint.y
            + getPadding().height
            + (getAllocatedSize().height - 2 * getPadding().height)
               * getAlignment().getY());

      // The branches pick the bounding-box diagonal from absX, absY as top-left. A start point at
      // left and top runs down-right; a start point at left but lower runs up-right. When the end
      // point is leftmost, the same two cases are mirrored. For example, start (0,20) and end
      // (30,0) run from (absX, absY+20) to (absX+30, absY).
      if ( startPoint.x == getX() ) {
         if ( startPoint.y == getY() ) {
            g2d.drawLine(
				absX,absY,
				absX + (endPoint.x - startPoint.x), 
                absY + (endPoint.y - startPoint.y) );
         } else {
            g2d.drawLine(
				absX,absY - (endPoint.y - startPoint.y),
				absX + (endPoint.x - startPoint.x), 
                absY );
         }
      } else {
         if ( endPoint.y == getY() ) {
            g2d.drawLine(
               absX,absY,
               absX + (startPoint.x - endPoint.x), 
                absY + (startPoint.y - endPoint.y) );
         } else {
            g2d.drawLine(
				absX + (startPoint.x - endPoint.x),absY,                    
				absX, absY + (endPoint.y - startPoint.y) );
         }
      }
   	g2d.setStroke(old);
   }

   /**
    * Preferred size is the endpoint span, matching getWidth and getHeight.
    */
   public Dimension getPreferredSize() {
      return new Dimension(
         Math.abs(endPoint.x - startPoint.x),
         Math.abs(endPoint.y - startPoint.y));
   }

   public Dimension getMinimumSize() {
      return new Dimension(0, 0);
   }

   public boolean contains(int x, int y) {
      float dx = (float) (endPoint.x - startPoint.x);
      float dy = (float) (endPoint.y - startPoint.y);
      // t is the point's projection on the segment, 0 at start and 1 at end; for a zero-length
      // line the division gives NaN or infinity and the range test fails, so nothing is hit.
      float t =
         (((float) x - (float) startPoint.x) * dx
            + ((float) y - (float) startPoint.y) * dy)
            / (dx * dx + dy * dy);

      // Within the range, a point is hit when its squared distance to the projection is at most 3:
      // line (0,0)-(10,0) hits (5,1) with 1 but not (5,2) with 4.
      if ((t >= 0) & (t <= 1))
         if (((
            (float) x - (float) startPoint.x - (float) t * dx)
            * ((float) x - (float) startPoint.x - (float) t * dx))
            + (((float) y
               - (float) startPoint.y
               - (float) t * dy)
               * ((float) y
                  - (float) startPoint.y
                  - (float) t * dy))
            <= 3) {
            return true;
         }

      return false;
   }

   public void setCoordinates(int x, int y) {
      // The offset is measured against the endpoint-derived getX and getY before anything moves,
      // and super.setCoordinates also stores the new position.
      Dimension diff = new Dimension(x - getX(), y - getY());
      super.setCoordinates(x, y);
      // The position derives from the endpoints, so both move by the offset.
      startPoint.translate(diff.width, diff.height);
      endPoint.translate(diff.width, diff.height);
   }

   /** Access method. This function is to obtain the start Point from the line
     * object.
     */
   public Point getStartPoint() {
      // Returns the stored point itself, so changing it moves the line and its bounds directly.
      return startPoint;
   }

   /** Access method. This function is to obtain the end Point from the line
     * object.
     */
   public Point getEndPoint() {
      return endPoint;
   }

   /**
    * The bounds come from the endpoints, which setCoordinates moves.
    */
   public int getX() {
      return Math.min(startPoint.x, endPoint.x);
   }

   public int getY() {
      return Math.min(startPoint.y, endPoint.y);
   }

   public int getWidth() {
      return Math.abs(startPoint.x - endPoint.x);
   }

   public int getHeight() {
      return Math.abs(startPoint.y - endPoint.y);
   }

   /** Modifier method. This function is to change the start Point of the line
     * object.
     */

   public void setStartPoint(Point startPoint) {
      // Copies the coordinates rather than keeping the caller's Point, so one Point can seed
      // several lines.
      this.startPoint.setLocation(startPoint);
   }

   /** Modifier method. This function is to change the end Point of the line
     * object.
     */
   public void setEndPoint(Point endPoint) {
      this.endPoint.setLocation(endPoint);
   }

	public void setStroke( Stroke stroke )  {
		this.stroke = stroke;
	}

   /**
    * The no-argument constructor sets the solid stroke, and the four-argument constructor gets it
    * through this().
    */
   private Stroke stroke;
   private Point startPoint = new Point();
   private Point endPoint = new Point();
}
