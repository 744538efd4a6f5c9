/*
 * Adapts the DefaultDispatcher visitor to GraphicRenderer. Each dispatch method receives a
 * controller of a known kind and returns the matching toString label as an Object. Because
 * GraphicRenderer's overloads are chosen by declared type, the parameter type of each method and
 * any explicit cast decide which label is produced. Classes, constraints and data types resolve to
 * whichever overload best fits their declared type. Dependencies, messages and transitions are
 * cast to RelationshipController, so all three take the "from ----name---> to" form.
 */
package umlaut.ui.editors;

import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.AttributeLinkController;
import umlaut.ui.controllers.BindingController;
import umlaut.ui.controllers.CallEventController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DataTypeController;
import umlaut.ui.controllers.DependencyController;
import umlaut.ui.controllers.GuardController;
import umlaut.ui.controllers.LinkEndController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.RelationshipController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.controllers.TaggedValueController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.visitors.DefaultDispatcher;

/* this class uses the normal dispatch pattern to define a generic output. Given a complete
 * controller type it chooses the matching rendering of GraphicRenderer.
 */
class GraphicRendererDispatcher extends DefaultDispatcher {

    public Object dispatchAction(ActionController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchActionSequence(ActionSequenceController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchAssociationEnd(AssociationEndController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchAttribute(AttributeController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchAttributeLink(AttributeLinkController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchBinding(BindingController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchCallEvent(CallEventController o) {
        return GraphicRenderer.toString(o);
    }

    /**
     * Resolves to the closest overload for ClassController's declared type.
     */
    public Object dispatchClass(ClassController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchConstraint(ConstraintController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchDataType(DataTypeController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchDependency(DependencyController o) {
        // The cast selects the relationship arrow form for dependencies.
        return GraphicRenderer.toString((RelationshipController) o);
    }

    public Object dispatchGuard(GuardController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchLinkEnd(LinkEndController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchMessage(MessageController o) {
        // Messages likewise render as the arrow between sender and receiver objects.
        return GraphicRenderer.toString((RelationshipController) o);
    }

    /**
     * Plain model elements get the generic Controller label: stereotype, name or ":" plus class
     * name, template parameters and binding arguments.
     */
    protected Object dispatchModelElement(Controller o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchOperation(OperationController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchParameter(ParameterController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchPatternParticipation(PatternParticipationController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchStereotype(StereotypeController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchTaggedValue(TaggedValueController o) {
        return GraphicRenderer.toString(o);
    }

    public Object dispatchTransition(TransitionController o) {
        // Rendered through the relationship overload, so the label is the arrow between the
        // transition's endpoints rather than the trigger, guard and effect text built by the
        // transition overload.
        return GraphicRenderer.toString((RelationshipController) o);
    }
}
