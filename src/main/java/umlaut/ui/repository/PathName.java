package umlaut.ui.repository;

import java.util.Vector;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.NamespaceController;

/**
 * The names leading from the top-level package down to a model element: the first name is that of
 * the namespace just below the top-level package, and the last one is the element's own name.
 * Repository.getModelElement follows such a path back to the element.
 */
public class PathName extends Vector {
  /**
   * Climbs the namespaces of the element until the top-level package, or the outermost namespace
   * when the element is not inside the top-level package. The top-level package itself gives an
   * empty path.
   */
  public PathName(Controller element) {
    Controller current=element;
    NamespaceController top=Repository.getTopLevelPackage();
    // The loop stops at the top-level package or at a namespace with none above it. A null element
    // gives an empty path.
    while (current!=null && current!=top) {
      // Prepending makes the path read downwards. For example, B inside A inside the top-level
      // package gives A, B.
      insertElementAt(current.getName(), 0);
      current=current.getNamespace();
    }
  }
}
