/*
 * Model node for a composite state that holds substates plus concurrent and region flags. Adding a
 * substate links it through an association whose far end is the substate's parent. The flags are
 * set directly or by parsing text in set, which passes other attributes to StateController.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class CompositeStateController extends StateController {

	public CompositeStateController() {
	}

	public ClassController getClassId() {
		return ClassList.COMPOSITE_STATE;
	}

	public Vector getSubstates() {
		return (Vector) substate.getRhsObjects();
	}

	/**
	 * The only synchronized method here, so concurrent additions lock on this state while reads of
	 * substates do not.
	 */
	public synchronized void addSubstate(StateVertexController controller) {
		substate.addRhsObject(controller);
		setChanged();
	}

	public boolean isConcurrent() {
		return isConcurrent;
	}

	public void setConcurrent(boolean isConcurrent) {
		this.isConcurrent = isConcurrent;
		// Reports IS_CONCURRENT as the changed attribute rather than a general change.
		setAttributeChanged(AttributeList.IS_CONCURRENT);
	}

	public boolean isRegion() {
		return isRegion;
	}

	public void setRegion(boolean isRegion) {
		this.isRegion = isRegion;
		setAttributeChanged(AttributeList.IS_REGION);
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitCompositeState(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchCompositeState(this);
	}

	/**
	 * Checks IS_CONCURRENT first, then IS_REGION; each parses with Boolean.valueOf, so only "true"
	 * in any case gives true.
	 */
	public boolean set(AttributeController controller, String value) {
		if (controller == AttributeList.IS_CONCURRENT) {
			setConcurrent(Boolean.valueOf(value).booleanValue());
			return true;
		}
		if (controller == AttributeList.IS_REGION) {
			setRegion(Boolean.valueOf(value).booleanValue());
			return true;
		} else {
			return super.set(controller, value);
		}
	}

	/**
	 * Both flags start false until set.
	 */
	private boolean isConcurrent;
	private boolean isRegion;
	/**
	 * Many-valued link to state vertices, not only states, whose opposite end is named parent.
	 */
	public AssociationToMany substate = new AssociationToMany(this, "umlaut.ui.controllers.StateVertexController", "parent");
}
