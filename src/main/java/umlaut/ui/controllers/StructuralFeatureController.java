/*
 * Abstract base for structural features, holding a classifier type link plus target scope,
 * changeability and multiplicity. Each attribute setter stores the value and reports it through
 * setAttributeChanged, while setType changes the link and calls setChanged. set parses incoming
 * text with DefaultParser and passes the result through the matching setter, so edits made from
 * text and from code raise the same change notification.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.ChangeableKind;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.NodeVisitor;

public abstract class StructuralFeatureController extends FeatureController {
    /**
     * To-one link to the feature's classifier type; its last argument is the role name on the
     * classifier side.
     */
    public AssociationToOne type = new AssociationToOne(this, "umlaut.ui.controllers.ClassifierController", "structuralFeature");
    private ScopeKind targetScope;
    private ChangeableKind changeability;
    private Multiplicity multiplicity;

    /**
     * Defaults give a new feature INSTANCE target scope, CHANGEABLE changeability and
     * Multiplicity.from1To1 until they are set otherwise.
     */
    protected StructuralFeatureController() {
        targetScope = ScopeKind.INSTANCE;
        changeability = ChangeableKind.CHANGEABLE;
        multiplicity = Multiplicity.from1To1;
    }

    public ClassController getClassId() {
        return ClassList.STRUCTURAL_FEATURE;
    }

    public abstract void visit(NodeVisitor visitor);

    public ScopeKind getTargetScope() {
        return targetScope;
    }

    public void setTargetScope(ScopeKind value) {
        targetScope = value;
        setAttributeChanged(AttributeList.TARGET_SCOPE);
    }

    public void setMultiplicity(Multiplicity m) {
        multiplicity = m;
        setAttributeChanged(AttributeList.MULTIPLICITY);
    }

    public Multiplicity getMultiplicity() {
        return multiplicity;
    }

    public void setChangeability(ChangeableKind k) {
        changeability = k;
        setAttributeChanged(AttributeList.CHANGEABILITY);
    }

    public ChangeableKind getChangeability() {
        return changeability;
    }

    public void setType(ClassifierController classifier) {
        type.setRhsObject(classifier);
        setChanged();
    }

    public ClassifierController getType() {
        return (ClassifierController) type.getRhsObject();
    }

    public boolean set(AttributeController attribute, String value) {
        if (attribute == AttributeList.CHANGEABILITY) {
            setChangeability(DefaultParser.parseChangeableKind(value));
            return true;
        } else if (attribute == AttributeList.MULTIPLICITY) {
            // Passes "," and ".." to the parser as its two delimiter strings; the parsed
            // Multiplicity replaces the current one.
            setMultiplicity(DefaultParser.parseMultiplicity(value, ",", ".."));
            return true;
        } else if (attribute == AttributeList.TARGET_SCOPE) {
            setTargetScope(DefaultParser.parseScopeKind(value));
            return true;

            // otherwise
        } else {
            return super.set(attribute, value);
        }
    }

}
