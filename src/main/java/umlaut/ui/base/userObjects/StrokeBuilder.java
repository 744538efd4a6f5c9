package umlaut.ui.base.userObjects;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * Shared strokes: a plain 1 pixel line, and a dashed one with 5 pixel dashes and gaps, the same
 * spacing as DashedLineBorder.
 */
public class StrokeBuilder {

   public static Stroke solid = new BasicStroke(1.0f);

   /**
    * The miter limit is 10, and a dash phase of 0 starts every line on a dash.
    */
   public static Stroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,
                                                 10.0f, new float[] { 5.0f, 5.0f }, 0.0f);
}
