/*
 * Identifies a node, a classifier that reports the NODE class id and sends visitors and
 * dispatchers to their node-specific methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class NodeController extends ClassifierController {
        
    public ClassController getClassId() {
        return ClassList.NODE;
    }
    
    public void visit(NodeVisitor v) { v.visitNode(this); }
    public Object dispatch(Dispatcher d) { return d.dispatchNode(this); }
    
}
