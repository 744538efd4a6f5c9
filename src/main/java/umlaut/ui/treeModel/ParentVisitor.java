package umlaut.ui.treeModel;

import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.AttributeLinkController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.EnumerationLiteralController;
import umlaut.ui.controllers.FeatureController;
import umlaut.ui.controllers.GuardController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.LinkEndController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.StateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StateVertexController;
import umlaut.ui.controllers.TaggedValueController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.visitors.DefaultDispatcher;

/**
 * Answers the controller that contains an element, the inverse of ChildrenVisitor: a feature's
 * owner (or, for a qualifier, its association end), a parameter's behavioral feature, a state
 * machine's context, a state's container state or state machine, and so on. When that container
 * is not set, and for every other element, the answer is the element's namespace. Following the
 * answers therefore ends at a namespace (package or model), or at null for an element that is not
 * contained at all.
 */
public class ParentVisitor extends DefaultDispatcher {
    /**
     * This is the fallback for every element. It is null when the element has no namespace.
     */
    protected Object dispatchModelElement(Controller element) {
        return element.getNamespace();
    }

    protected Object dispatchFeature(FeatureController feature) {
        // A feature belongs to its owner classifier.
        return either(feature.getOwner(), feature);
    }

    public Object dispatchAttribute(AttributeController attribute) {
        // A qualifier has no owner but has an association end. An attribute that has an owner
        // always goes to that owner.
        if (attribute.getOwner() == null && attribute.getAssociationEnd() != null)
            return attribute.getAssociationEnd();
        return dispatchStructuralFeature(attribute);
    }

    public Object dispatchParameter(ParameterController parameter) {
        return either(parameter.getBehavioralFeature(), parameter);
    }

    public Object dispatchEnumerationLiteral(EnumerationLiteralController literal) {
        return either(literal.getEnumeration(), literal);
    }

    public Object dispatchAssociationEnd(AssociationEndController associationEnd) {
        return either(associationEnd.getAssociation(), associationEnd);
    }

    public Object dispatchLinkEnd(LinkEndController linkEnd) {
        return either(linkEnd.getLink(), linkEnd);
    }

    public Object dispatchAttributeLink(AttributeLinkController attributeLink) {
        return either(attributeLink.getInstance(), attributeLink);
    }

    public Object dispatchStateMachine(StateMachineController stateMachine) {
        return either(stateMachine.getContext(), stateMachine);
    }

    protected Object dispatchStateVertex(StateVertexController stateVertex) {
        return either(stateVertex.getParent(), stateVertex);
    }

    protected Object dispatchState(StateController state) {
        // Only the top state has no container state; it belongs to its state machine.
        if (state.getParent() == null && state.getStateMachine() != null)
            return state.getStateMachine();
        // A non-top state goes to its container state, or to its namespace when that is unset.
        return dispatchStateVertex(state);
    }

    public Object dispatchTransition(TransitionController transition) {
        return either(transition.getStateMachine(), transition);
    }

    public Object dispatchGuard(GuardController guard) {
        // The transition is read from the guard's association, the inverse of ChildrenVisitor
        // using getGuard.
        return either((Controller) guard.transition.getRhsObject(), guard);
    }

    public Object dispatchInteraction(InteractionController interaction) {
        return either(interaction.getCollaboration(), interaction);
    }

    public Object dispatchMessage(MessageController message) {
        return either(message.getInteraction(), message);
    }

    /**
     * Action sequences are not dispatched here (DefaultDispatcher sends them straight to the model
     * element default), so they stay in their namespace.
     */
    protected Object dispatchAction(ActionController action) {
        // An action belongs to its action sequence.
        return either(action.getActionSequence(), action);
    }

    public Object dispatchPatternParticipation(PatternParticipationController participation) {
        return either(participation.getPatternOccurrence(), participation);
    }

    public Object dispatchTaggedValue(TaggedValueController taggedValue) {
        // The owning model element is read from the tagged value's association end.
        return either((Controller) taggedValue.modelElement.getRhsObject(), taggedValue);
    }

    public Object dispatchGraphicElement(ViewElementController graphicElement) {
        // A graphic element belongs to its diagram, matching ChildrenVisitor treating graphic
        // elements as leaves.
        return either(graphicElement.getDiagram(), graphicElement);
    }

    /**
     * Returns the container if there is one, else the element's namespace.
     */
    private Object either(Controller container, Controller element) {
        // Only the presence of a container is checked, not its kind.
        return container != null ? container : dispatchModelElement(element);
    }
}
