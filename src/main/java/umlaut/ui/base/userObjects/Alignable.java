/*
 * Fractional alignment constants: 0 is left or top, 0.5 centered, 1 right or bottom.
 */
package umlaut.ui.base.userObjects;

public interface Alignable {
   final static float LEFT = 0.0f;
   final static float CENTER = 0.5f;
   final static float RIGHT = 1.0f;
   final static float TOP = 0.0f;
   final static float BOTTOM = 1.0f; 
}
