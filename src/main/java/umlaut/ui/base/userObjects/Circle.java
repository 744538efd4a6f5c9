package umlaut.ui.base.userObjects;

/** Circle defines an oval which is the same height as width
 * 
 */
public class Circle extends Oval {
   public Circle( int d ) {
      // Width and height are both 2*d, so the oval is round.
      super( 2*d, 2*d );
   }
}
