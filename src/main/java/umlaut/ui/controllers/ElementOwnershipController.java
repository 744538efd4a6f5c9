/*
 * Links a model element to the namespace that owns it and records the element's visibility, which
 * starts as public. Visibility can be set directly or from text through set. destroy removes the
 * link, sends observers a destroy event, drops them, and writes a DELETE line to the output filter
 * when the link has an external id.
 */
package umlaut.ui.controllers;

import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.VisibilityKind;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ElementOwnershipController extends Controller {

    public ClassController getClassId() {
        return ClassList.ELEMENT_OWNERSHIP;
    }

    public void visit(NodeVisitor aVisitor) {
        aVisitor.visitElementOwnership(this);
    }

    public Object dispatch(Dispatcher aDispatcher) {
        // Returns null without calling the dispatcher, so dispatchers get no result for this
        // controller.
        return null;
    }

    public VisibilityKind getVisibility() {
        return visibility;
    }

    public void destroy() {
        // The event is created before delete runs. setChanged precedes notifyObservers so
        // observers really are told. They are removed only after receiving the event.
        DestroyEvent evt=new DestroyEvent(this);
        delete();
        setChanged();
        notifyObservers(evt);
        deleteObservers();
        // Links with no external id are removed without any DELETE line.
        if (getExternalId()!=null)
          UmlautOutputFilter.println("DELETE "+getExternalId());
    }

    public void setVisibility(VisibilityKind aVisibility) {
        visibility = aVisibility;
        setAttributeChanged(AttributeList.VISIBILITY);
    }

    public boolean set(AttributeController anAttributeId, String aValue) {
        if( anAttributeId == AttributeList.VISIBILITY ) {
            setVisibility(DefaultParser.parseVisibilityKind(aValue));
            return true;
        }
        else
            return super.set(anAttributeId, aValue);
    }

    public Controller getModelElement() {
        return modelElement;
    }

    public NamespaceController getNamespace() {
        return namespace;
    }

    public void setModelElement(Controller aModelElement) {
        modelElement = aModelElement;
    }

    public void setNamespace(NamespaceController aNamespace) {
        namespace = aNamespace;
        setChanged();
    }

    /*
     * Attributes
     */
    private VisibilityKind visibility = VisibilityKind.PUBLIC;
    /*
     * Relationships
     */
    private Controller modelElement;
    private NamespaceController namespace;
}
