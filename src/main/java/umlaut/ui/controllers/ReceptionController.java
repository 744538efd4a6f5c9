/*
 * Models a reception: a behavioral feature linked to one signal that carries a specification
 * string plus root, leaf and abstract flags. Each setter stores its value and reports it through
 * setAttributeChanged with the matching AttributeList key. set maps a key and a text value onto
 * those setters, so generic editing code can update the object. visit and dispatch route it to the
 * reception-specific handler of a visitor or dispatcher.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ReceptionController extends BehavioralFeatureController {

    private String specification;
    private boolean isRoot;
    private boolean isLeaf;
    private boolean isAbstract;

    /**
     * Link to the received signal; the last argument mirrors SignalController's reception field,
     * whose own role argument is "signal".
     */
    public AssociationToOne signal = new AssociationToOne(this, "umlaut.ui.controllers.SignalController", "reception");

    public ReceptionController() {
        // Starts as an empty string rather than null, so getSpecification returns a usable string
        // before any set.
        specification = new String();
    }

    public ClassController getClassId() {
        return ClassList.RECEPTION;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
        setAttributeChanged(AttributeList.SPECIFICATION);
    }

    public void setRoot(boolean isRoot) {
        this.isRoot = isRoot;
        setAttributeChanged(AttributeList.IS_ROOT);
    }

    public boolean isRoot() {
        return isRoot;
    }

    public void setLeaf(boolean isLeaf) {
        this.isLeaf = isLeaf;
        setAttributeChanged(AttributeList.IS_LEAF);
    }

    public boolean isLeaf() {
        return isLeaf;
    }

    public void setAbstract(boolean isAbstract) {
        this.isAbstract = isAbstract;
        setAttributeChanged(AttributeList.IS_ABSTRACT);
    }

    public boolean isAbstract() {
        return isAbstract;
    }

    public void visit(NodeVisitor visitor) {
        visitor.visitReception(this);
    }

    public void setSignal(SignalController value) {
        signal.addRhsObject(value);
        setChanged();
    }

    public SignalController getSignal() {
        return (SignalController) signal.getRhsObject();
    }

    public Object dispatch(Dispatcher dispatcher) {
        return dispatcher.dispatchReception(this);
    }

    /**
     * Matches the attribute by identity against AttributeList constants and returns true once
     * handled; any other key goes to the superclass. Boolean.valueOf yields true only for "true"
     * in any letter case, so "TRUE" sets a flag while "yes" or null clears it.
     */
    public boolean set(AttributeController attribute, String value) {

        if (attribute == AttributeList.IS_ROOT) {
            setRoot(Boolean.valueOf(value).booleanValue());
            return true;
        } else if (attribute == AttributeList.IS_LEAF) {
            setLeaf(Boolean.valueOf(value).booleanValue());
            return true;
        } else if (attribute == AttributeList.IS_ABSTRACT) {
            setAbstract(Boolean.valueOf(value).booleanValue());
            return true;
        } else if (attribute == AttributeList.SPECIFICATION) {
            setSpecification(value);
            return true;
        } else
            return super.set(attribute, value);
    }

}
