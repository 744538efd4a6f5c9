package umlaut.ui.base.userObjects;

import java.io.Serializable;

/**
 * A mutable pair of floats. The getters return float, so Math.round gives an int.
 */
public class FloatCoordinates implements Serializable {

   public FloatCoordinates() {
      this(0.0f, 0.0f);
   }

   /**
    * Any float is stored as given, including NaN and infinities; nothing is checked.
    */
   public FloatCoordinates(float x, float y) {
      setCoordinates(x, y);
   }

   public float getX() {
      return x;
   }

   public float getY() {
      return y;
   }

   public void setCoordinates(float x, float y) {
      this.x = x;
      this.y = y;
   }

   private float x, y;
}
