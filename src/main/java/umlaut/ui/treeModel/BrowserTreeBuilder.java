/*
 * Answers tree structure questions by dispatching visitors to controllers. getChildren also
 * records each child's container in a table that reset empties. getParent uses the parent visitor,
 * not that table.
 */
package umlaut.ui.treeModel;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import umlaut.ui.controllers.Controller;

public final class BrowserTreeBuilder {
  private BrowserTreeBuilder() {}
  
  public static void reset() {
    parents.clear();
  }
  
  public static Vector getChildren(Controller container) {
    Vector children=(Vector) container.dispatch(childrenVisitor);
    
    Enumeration e=children.elements();
    while (e.hasMoreElements()) {
      Object c=e.nextElement();
      // A child listed under two containers keeps only the last container recorded.
      parents.put(c, container);
    }
    
    return children;
  }
  
  public static Controller getParent(Controller child) {
    return (Controller) child.dispatch(parentVisitor);
  }
    
  public static int getChildCount(Controller node) {
    // The visitor runs again here rather than reusing a stored list.
    Vector children=(Vector) node.dispatch(childrenVisitor);
    return children.size();
  }
  
  private static Hashtable parents=new Hashtable();
  private static ParentVisitor parentVisitor=new ParentVisitor();
  private static ChildrenVisitor childrenVisitor=new ChildrenVisitor();
}
