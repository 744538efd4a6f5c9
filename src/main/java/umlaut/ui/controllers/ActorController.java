/*
 * Treats an actor as a kind of class. It reports ClassList.ACTOR as its class id and sends
 * visitors and dispatchers to the actor methods, adding no state of its own.
 */
package umlaut.ui.controllers;

import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ActorController extends ClassController {

	/* Getter and Setter */
	public ClassController getClassId() {
		return ClassList.ACTOR;
	}

	/* Dispatchers */
	public void visit(NodeVisitor nv) {
		nv.visitActor(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchActor(this);
	}

} // end ActorController
