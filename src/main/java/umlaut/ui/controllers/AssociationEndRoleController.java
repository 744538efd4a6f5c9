/*
 * An association end that also refers to a base association end. It keeps every end attribute and
 * parser inherited from AssociationEndController and changes only the class id and the visitor and
 * dispatcher routing. The base is stored in a single link whose other side is
 * AssociationEndController.associationEndRole, and setBase reports a general change.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class AssociationEndRoleController extends AssociationEndController {

	/* Getter and Setter */
	public ClassController getClassId() {
		return ClassList.ASSOCIATION_END_ROLE;
	}

	/* Dispatchers */
	public void visit(NodeVisitor nv) {
		nv.visitAssociationEndRole(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchAssociationEndRole(this);
	}

	public void setBase(AssociationEndController base) {
		this.base.setRhsObject(base);
		setChanged();
	}

	public AssociationEndController getBase() {
		return (AssociationEndController) base.getRhsObject();
	}

	public AssociationToOne base = new AssociationToOne(this, "umlaut.ui.controllers.AssociationEndController", "associationEndRole");

} // end  AssociationEndRoleController
