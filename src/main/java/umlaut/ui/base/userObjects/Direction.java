/*
 * Lets a symbol orient itself toward a given point.
 */
package umlaut.ui.base.userObjects;

import java.awt.Point;

public interface Direction {

   public void setDirection( Point p );
   
}
