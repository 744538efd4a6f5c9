/*
 * An association that refers to a base association through a single link. It inherits the
 * positional from/to end handling of AssociationController and overrides only the class id and the
 * visitor and dispatcher routing. setBase reports a general change, and the link's other side is
 * AssociationController.associationRole.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class AssociationRoleController extends AssociationController {

	/* Getter and Setter */
	public ClassController getClassId() {
		return ClassList.ASSOCIATION_ROLE;
	}

	/* Dispatchers */
	public void visit(NodeVisitor nv) {
		nv.visitAssociationRole(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchAssociationRole(this);
	}

	public void setBase(AssociationController base) {
		this.base.setRhsObject(base);
		setChanged();
	}

	public AssociationController getBase() {
		return (AssociationController) base.getRhsObject();
	}

	/* Associations */
	public AssociationToOne base = new AssociationToOne(this, "umlaut.ui.controllers.AssociationController", "associationRole");

} // end  AssociationRoleController
