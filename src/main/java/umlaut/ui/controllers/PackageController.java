/*
 * Models a package whose destroy tears down every owned element before the package itself.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class PackageController extends NamespaceController {
    
	public ClassController getClassId() {
		return ClassList.PACKAGE;
	}

	/**
	 * The loop re-reads the owned elements on each pass and always takes the first one, so it ends
	 * only when each destroyed element has left the list.
	 */
	public void destroy() {
		// destroy the owned elements before the package itself
		while (!getOwnedElements().isEmpty()) {
			Controller c = (Controller)getOwnedElements().firstElement();
			c.destroy();
		}
		super.destroy();
	}
	
	public void visit(NodeVisitor v) { v.visitPackage(this); }
  	public Object dispatch(Dispatcher d) { return d.dispatchPackage(this); }

	private Vector referencedElements = new Vector();
    
}
