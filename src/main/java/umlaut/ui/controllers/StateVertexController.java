/*
 * Abstract base for every state-machine vertex, holding outgoing and incoming transitions and an
 * optional parent composite state. Deletion is allowed only while both transition lists are empty.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;

public abstract class StateVertexController extends Controller {

    /**
     * Mirrors TransitionController's source field, which names "outgoing" as its opposite role;
     * incoming pairs with target in the same way.
     */
    public AssociationToMany outgoing = new AssociationToMany(this, "umlaut.ui.controllers.TransitionController", "source");

    public AssociationToMany incoming = new AssociationToMany(this, "umlaut.ui.controllers.TransitionController", "target");

    public AssociationToOne parent = new AssociationToOne(this, "umlaut.ui.controllers.CompositeStateController", "substate");

    protected StateVertexController() {
    }

    public ClassController getClassId() {
        return ClassList.STATE_VERTEX;
    }

    public void setParent(CompositeStateController value) {
        parent.setRhsObject(value);
        setChanged();
    }

    public CompositeStateController getParent() {
        return (CompositeStateController) parent.getRhsObject();
    }

    public Vector getOutgoings() {
        return (Vector) outgoing.getRhsObjects();
    }

    public Vector getIncomings() {
        return (Vector) incoming.getRhsObjects();
    }

    /**
     * Adds to the inherited check: a vertex with one incoming transition and no outgoing ones
     * returns false until that transition is removed.
     */
    public boolean isDeletable() {
        return super.isDeletable() && getOutgoings().isEmpty() && getIncomings().isEmpty();
    }

}
