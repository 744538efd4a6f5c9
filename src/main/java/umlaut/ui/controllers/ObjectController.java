/*
 * Identifies an object, an instance that reports the OBJECT class id and sends visitors and
 * dispatchers to their object-specific methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ObjectController extends InstanceController {
    
    public ClassController getClassId() {
        return ClassList.OBJECT;
    }
    
    public void visit(NodeVisitor v) { v.visitObject(this); }
    public Object dispatch(Dispatcher d) { return d.dispatchObject(this); }
    
}
