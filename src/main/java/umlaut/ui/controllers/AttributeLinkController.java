/*
 * Ties an instance to the value it holds for one attribute. Three single links reach the
 * attribute, the owning instance through its slot link, and the value instance. The class only
 * reads these links, and visit and dispatch route it to the attribute-link methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class AttributeLinkController extends Controller {

	public ClassController getClassId() {
		return ClassList.ATTRIBUTE_LINK;
	}

	public InstanceController getInstance() {
		return (InstanceController) instance.getRhsObject();
	}

	public InstanceController getValue() {
		return (InstanceController) value.getRhsObject();
	}

	public AttributeController getAttribute() {
		return (AttributeController) attribute.getRhsObject();
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchAttributeLink(this);
	}

	public void visit(NodeVisitor nv) {
		nv.visitAttributeLink(this);
	}

	/**
	 * value and instance both point to InstanceController, but through the different back-link
	 * names "attributeLink" and "slot", which keep the held value apart from its holder.
	 */
	public AssociationToOne attribute = new AssociationToOne(this, "umlaut.ui.controllers.AttributeController", "attributeLink");
	public AssociationToOne value = new AssociationToOne(this, "umlaut.ui.controllers.InstanceController", "attributeLink");
	public AssociationToOne instance = new AssociationToOne(this, "umlaut.ui.controllers.InstanceController", "slot");

} // end AttributeLinkController
