/*
 * Abstract base for elements that take part in inheritance. It keeps three flags (abstract, leaf,
 * root), each reporting an attribute change when set. Two to-many associations hold generalization
 * controllers: generalization, where this element is the child, and specialization, where it is
 * the parent. set parses the flags from text before deferring to the superclass.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;

public abstract class GeneralizableController extends Controller {

    protected GeneralizableController() {
    }

    public ClassController getClassId() {
        return ClassList.GENERALIZABLE_ELEMENT;
    }

    public boolean isAbstract() {
        return isAbstract;
    }

    public void setAbstract(boolean aValue) {
       isAbstract = aValue;
       setAttributeChanged(AttributeList.IS_ABSTRACT);
    }

    public boolean isLeaf() {
        return isLeaf;
    }

    public void setLeaf(boolean aValue) {
        isLeaf = aValue;
        setAttributeChanged(AttributeList.IS_LEAF);
    }

    public boolean isRoot() {
        return isRoot;
    }

    public void setRoot(boolean aValue) {
        isRoot = aValue;
        setAttributeChanged(AttributeList.IS_ROOT);
    }

    public void addGeneralization(GeneralizationController aController) {
        generalization.addRhsObject(aController);
        setChanged();
    }

    public void removeGeneralization(GeneralizationController aController) {
        generalization.removeRhsObject(aController);
        setChanged();
    }

    public void addSpecialization(GeneralizationController aController) {
        specialization.addRhsObject(aController);
        setChanged();
    }

    public void removeSpecialization(GeneralizationController aController) {
        specialization.removeRhsObject(aController);
        setChanged();
    }

    public Vector getGeneralizations() {
        return (Vector)generalization.getRhsObjects();
    }

    public Vector getSpecializations() {
        return (Vector)specialization.getRhsObjects();
    }

    public boolean isDeletable() {
        // Any remaining generalization in either direction blocks deletion, so those links must
        // first be removed, for example through removeGeneralization and removeSpecialization.
        return super.isDeletable() &&
               getGeneralizations().isEmpty() &&
               getSpecializations().isEmpty();
    }

    public boolean set(AttributeController anAttributeId, String aValue) {
        if( anAttributeId == AttributeList.IS_ABSTRACT ) {
            // Boolean.valueOf gives true only for the text "true" in any letter case. Any other
            // value, including null, sets the flag to false.
            setAbstract(Boolean.valueOf(aValue).booleanValue());
            return true;
        }
        else if( anAttributeId == AttributeList.IS_LEAF ) {
            setLeaf(Boolean.valueOf(aValue).booleanValue());
            return true;
        }
        else if( anAttributeId == AttributeList.IS_ROOT ) {
            setRoot(Boolean.valueOf(aValue).booleanValue());
            return true;
        }
        else
            return super.set(anAttributeId, aValue);
    }

    /*
     * Relationships
     */
    public AssociationToMany generalization =
     new AssociationToMany(this,"umlaut.ui.controllers.GeneralizationController","child");
    /**
     * The opposite end is parent, so generalizations listed here have this element as their
     * parent.
     */
    public AssociationToMany specialization =
     new AssociationToMany(this,"umlaut.ui.controllers.GeneralizationController","parent");
    /*
     * Attributes
     */
    boolean isAbstract;
    /**
     * Like isAbstract, the leaf and root flags start false until they are set.
     */
    boolean isLeaf;
    boolean isRoot;
}
