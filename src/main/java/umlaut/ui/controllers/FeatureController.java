/*
 * Abstract base for features owned by a classifier. It keeps visibility, private by default, and
 * owner scope, instance by default. Each can be set directly or from text through set, which
 * passes other attributes to the superclass. The owner is held in a to-one association and also
 * supplies the feature's package.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.datatypes.VisibilityKind;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;

public abstract class FeatureController extends Controller {

    protected FeatureController() {
    }

    public ClassController getClassId() {
        return ClassList.FEATURE;
    }

    public void setVisibility(VisibilityKind aVisibility) {
        visibility = aVisibility;
        setAttributeChanged(AttributeList.VISIBILITY);
    }

    public VisibilityKind getVisibility() {
        return visibility;
    }

    public void setOwnerScope(ScopeKind anOwnerScope) {
        ownerScope = anOwnerScope;
        setAttributeChanged(AttributeList.OWNER_SCOPE);
    }

    public ScopeKind getOwnerScope() {
        return ownerScope;
    }

    public ClassifierController getOwner() {
        return (ClassifierController)owner.getRhsObject();
    }

    public PackageController getPackage() {
        // Requires an owner to be set: the package always comes from the owner, and the feature
        // stores none of its own.
        return getOwner().getPackage();
    }

    public void setOwner(ClassifierController aController) {
        // The owner is stored without calling setChanged, unlike the attribute setters above.
        owner.setRhsObject(aController);
    }

    /**
     * OWNER_SCOPE is tested before VISIBILITY. Each value is parsed by DefaultParser and applied
     * through its setter, so an attribute change is reported.
     */
    public boolean set(AttributeController anAttributeId, String aValue) {
        if( anAttributeId == AttributeList.OWNER_SCOPE ) {
            setOwnerScope(DefaultParser.parseScopeKind(aValue));
            return true;
        }
        else if( anAttributeId == AttributeList.VISIBILITY ) {
            setVisibility(DefaultParser.parseVisibilityKind(aValue));
            return true;
        }
        else
            return super.set(anAttributeId, aValue);
    }

    public AssociationToOne owner =
        new AssociationToOne(this, "umlaut.ui.controllers.ClassifierController","feature");
    private VisibilityKind visibility=VisibilityKind.PRIVATE;
    private ScopeKind ownerScope=ScopeKind.INSTANCE;
}
