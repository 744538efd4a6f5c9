/*
 * Groups line-shaped diagram elements under UmlElement and adds no behavior of its own.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

public class Path extends UmlElement {
   public Path(NewDiagram diagram, ViewElementController controller) {
      super(diagram, controller);
   }
}
