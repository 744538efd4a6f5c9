package umlaut.ui.treeModel;

import java.util.Vector;

import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.BehavioralFeatureController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.InstanceController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.PatternOccurrenceController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.ViewElement;
import umlaut.ui.visitors.DefaultDispatcher;

/**
 * Answers the elements owned by a controller, as a new java.util.Vector that is never null. This
 * is the containment tree shown by the browser, and Repository.removeModelElement deletes these
 * children together with their owner. Each dispatch method puts the children of its own kind first
 * and then those of the more general kind:
 * <ul>
 * <li>every model element owns its tagged values and its behaviours (the state machines whose
 * context it is);</li>
 * <li>a namespace (package, model, subsystem, collaboration) owns its owned elements, and a
 * collaboration also its interactions;</li>
 * <li>a classifier owns its features, an enumeration its literals, and a behavioral feature its
 * parameters;</li>
 * <li>an association owns its ends, an association end its qualifiers, a link its link ends and an
 * instance its slots;</li>
 * <li>a state machine owns its top state and its transitions, a composite state its substates,
 * and a transition its guard;</li>
 * <li>an interaction owns its messages, an action sequence its actions and a pattern occurrence
 * its participations.</li>
 * </ul>
 * Diagrams and graphic elements are leaves. The result is a copy, so it stays valid while the
 * children are removed one by one.
 */
public class ChildrenVisitor extends DefaultDispatcher {
    /**
     * Every dispatch chain ends here, so behaviours and then tagged values always come last in the
     * result.
     */
    protected Object dispatchModelElement(Controller element) {
        return join(element.getBehaviors(), element.taggedValue.getRhsObjects());
    }

    /**
     * A fresh empty Vector each time, so a caller may change the result without affecting other
     * calls.
     */
    protected Object dispatchViewElement(ViewElement viewElement) {
        return new Vector();
    }

    protected Object dispatchNamespace(NamespaceController namespace) {
        return join(namespace.getOwnedElements(), dispatchModelElement(namespace));
    }

    /**
     * Interactions come before the owned elements, behaviours and tagged values of the namespace.
     */
    public Object dispatchCollaboration(CollaborationController collaboration) {
        return join(collaboration.getInteractions(), dispatchNamespace(collaboration));
    }

    /**
     * Features come first, followed by whatever the generalizable element dispatch answers for the
     * classifier.
     */
    protected Object dispatchClassifier(ClassifierController classifier) {
        return join(classifier.getFeatures(), dispatchGeneralizableElement(classifier));
    }

    public Object dispatchEnumeration(EnumerationController enumeration) {
        // Literals come before the children answered for the enumeration as a data type.
        return join(enumeration.getLiterals(), dispatchDataType(enumeration));
    }

    protected Object dispatchBehavioralFeature(BehavioralFeatureController behavioralFeature) {
        return join(behavioralFeature.getParameters(), dispatchFeature(behavioralFeature));
    }

    public Object dispatchAssociation(AssociationController association) {
        // Connections are the association ends, listed in the order the association keeps them.
        return join(association.getConnections(), dispatchGeneralizableElement(association));
    }

    public Object dispatchAssociationEnd(AssociationEndController associationEnd) {
        return join(associationEnd.qualifier.getRhsObjects(), dispatchModelElement(associationEnd));
    }

    public Object dispatchLink(LinkController link) {
        return join(link.connection.getRhsObjects(), dispatchModelElement(link));
    }

    protected Object dispatchInstance(InstanceController instance) {
        return join(instance.slot.getRhsObjects(), dispatchModelElement(instance));
    }

    public Object dispatchStateMachine(StateMachineController stateMachine) {
        // The order is top state, then transitions, then behaviours and tagged values. The top
        // state is a single object or null, and join handles both.
        return join(stateMachine.top.getRhsObject(),
                    join(stateMachine.getTransitions(), dispatchModelElement(stateMachine)));
    }

    public Object dispatchCompositeState(CompositeStateController compositeState) {
        return join(compositeState.getSubstates(), dispatchState(compositeState));
    }

    public Object dispatchTransition(TransitionController transition) {
        // The guard is a single child or null, so it adds one element or nothing.
        return join(transition.getGuard(), dispatchModelElement(transition));
    }

    public Object dispatchInteraction(InteractionController interaction) {
        return join(interaction.getMessages(), dispatchModelElement(interaction));
    }

    public Object dispatchActionSequence(ActionSequenceController actionSequence) {
        return join(actionSequence.getActions(), dispatchModelElement(actionSequence));
    }

    public Object dispatchPatternOccurrence(PatternOccurrenceController patternOccurrence) {
        return join(patternOccurrence.getParticipants(), dispatchModelElement(patternOccurrence));
    }

    /**
     * Returns a new Vector with the first children followed by the others. Each argument is a
     * Vector, a single child, or null for none.
     */
    private static Vector join(Object first, Object others) {
        // The result is always a new Vector, even when both arguments are null. Removing the
        // children one by one therefore never changes the list being walked.
        Vector result = new Vector();
        add(result, first);
        add(result, others);
        return result;
    }

    private static void add(Vector result, Object children) {
        // A Vector argument contributes its elements, in order, rather than itself. Any other
        // non-null object becomes one child.
        if (children instanceof Vector)
            result.addAll((Vector) children);
        else if (children != null)
            result.addElement(children);
    }
}
