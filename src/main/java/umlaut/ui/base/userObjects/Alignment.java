/*
 * A serializable FloatCoordinates pair holding horizontal and vertical alignment fractions.
 */
package umlaut.ui.base.userObjects;

import java.io.Serializable;

public class Alignment extends FloatCoordinates implements Serializable {

   public Alignment() {
      super();
   }

   public Alignment(float x, float y) {
      super(x, y);
   }

}
