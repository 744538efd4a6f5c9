/*
 * A classifier that reports the INTERFACE class id and routes visitors and dispatchers to their
 * interface callbacks; all other behaviour comes from ClassifierController.
 */
package umlaut.ui.controllers;

import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class InterfaceController extends ClassifierController {

  public ClassController getClassId() {
    return ClassList.INTERFACE;
  }

  public InterfaceController() {
  }

  /*
   * Acceptance
   */

  public void visit(NodeVisitor aVisitor) {
      aVisitor.visitInterface(this);
  }

  public Object dispatch(Dispatcher aDispatcher) {
      return aDispatcher.dispatchInterface(this);
  }
}
