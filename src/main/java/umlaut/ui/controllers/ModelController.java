/*
 * Identifies a model, a package that reports the MODEL class id and sends visitors and dispatchers
 * to their model-specific methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ModelController extends PackageController {
    
	public ClassController getClassId() {
		return ClassList.MODEL;
	}
	
	public void visit(NodeVisitor v) { v.visitModel(this); }
  	public Object dispatch(Dispatcher d) { return d.dispatchModel(this); }
    
}
