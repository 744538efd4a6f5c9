/*
 * Gives every controller kind a visit method that hands the element to the method for its more
 * general kind, so each call climbs a fixed chain that ends in visitModelElement, which does
 * nothing. A subclass overrides only the levels it cares about and keeps the fall-through for the
 * rest. Overriding visitClassifier, for example, also catches actors, classes, components, data
 * types, enumerations, interfaces, nodes, signals and use cases, since all of them forward there.
 * The protected methods stand for general kinds that have no public entry. Some public ones, such
 * as visitDataType or visitPackage, are both entries and forwarding targets.
 */
package umlaut.ui.visitors;

import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.ActionStateController;
import umlaut.ui.controllers.ActorController;
import umlaut.ui.controllers.ArgumentController;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AssociationEndRoleController;
import umlaut.ui.controllers.AssociationRoleController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.AttributeLinkController;
import umlaut.ui.controllers.BehavioralFeatureController;
import umlaut.ui.controllers.BindingController;
import umlaut.ui.controllers.CallActionController;
import umlaut.ui.controllers.CallEventController;
import umlaut.ui.controllers.ChangeEventController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ClassifierInStateController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.CreateActionController;
import umlaut.ui.controllers.DataTypeController;
import umlaut.ui.controllers.DataValueController;
import umlaut.ui.controllers.DependencyController;
import umlaut.ui.controllers.DestroyActionController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ElementOwnershipController;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.EnumerationLiteralController;
import umlaut.ui.controllers.EventController;
import umlaut.ui.controllers.FeatureController;
import umlaut.ui.controllers.GeneralizableController;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.controllers.GuardController;
import umlaut.ui.controllers.InstanceController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.InterfaceController;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.controllers.LinkEndController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.MethodController;
import umlaut.ui.controllers.ModelController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.NodeController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.controllers.ObjectFlowStateController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.controllers.PatternOccurrenceController;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.PseudoStateController;
import umlaut.ui.controllers.ReceptionController;
import umlaut.ui.controllers.ReturnActionController;
import umlaut.ui.controllers.SendActionController;
import umlaut.ui.controllers.SignalController;
import umlaut.ui.controllers.SignalEventController;
import umlaut.ui.controllers.SimpleStateController;
import umlaut.ui.controllers.StateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StateVertexController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.controllers.StructuralFeatureController;
import umlaut.ui.controllers.SubsystemController;
import umlaut.ui.controllers.TaggedValueController;
import umlaut.ui.controllers.TimeEventController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.UninterpretedActionController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.controllers.ViewElement;

/**
 * The class has no fields, so one instance can be used for any number of visits. Because each
 * default method only forwards, visiting any element with a plain DefaultVisitor has no effect.
 */
public class DefaultVisitor implements NodeVisitor {
    /**
     * General level for the seven action kinds: sequence, call, create, destroy, return, send and
     * uninterpreted. Overriding it handles every action without touching other kinds; the default
     * then continues to visitModelElement.
     */
    protected void visitAction(ActionController action) {
        visitModelElement(action);
    }

    public void visitActionSequence(ActionSequenceController actionsequence) {
        visitAction(actionsequence);
    }

    /**
     * Action states take the longest state path: visitActionState, visitSimpleState, visitState,
     * visitStateVertex, then visitModelElement. An override at any of those four later levels also
     * sees action states.
     */
    public void visitActionState(ActionStateController actionstate) {
        visitSimpleState(actionstate);
    }

    public void visitActor(ActorController actor) {
        visitClassifier(actor);
    }

    public void visitArgument(ArgumentController argument) {
        visitModelElement(argument);
    }

    /**
     * Associations skip visitClassifier and go straight to visitGeneralizableElement, so a
     * classifier override does not see them. Association roles arrive here too, from
     * visitAssociationRole.
     */
    public void visitAssociation(AssociationController association) {
        visitGeneralizableElement(association);
    }

    /**
     * Reached directly for association ends and, through visitAssociationEndRole, for end roles as
     * well. An override that does not call super ends the chain here for both.
     */
    public void visitAssociationEnd(AssociationEndController assocend) {
        visitModelElement(assocend);
    }

    public void visitAssociationRole(AssociationRoleController assocrole) {
        visitAssociation(assocrole);
    }

    public void visitAssociationEndRole(AssociationEndRoleController assocendrole) {
        visitAssociationEnd(assocendrole);
    }

    public void visitAttribute(AttributeController attribute) {
        visitStructuralFeature(attribute);
    }

    public void visitAttributeLink(AttributeLinkController attributelink) {
        visitModelElement(attributelink);
    }

    /**
     * Shared by methods, operations and receptions. It then joins attributes, which arrive by way
     * of visitStructuralFeature, at visitFeature.
     */
    protected void visitBehavioralFeature(BehavioralFeatureController behavioralfeature) {
        visitFeature(behavioralfeature);
    }

    /**
     * Bindings are handled as dependencies, so an override of visitDependency also receives them
     * unless visitBinding is overridden to stop them.
     */
    public void visitBinding(BindingController binding) {
        visitDependency(binding);
    }

    public void visitCallAction(CallActionController callaction) {
        visitAction(callaction);
    }

    public void visitCallEvent(CallEventController callevent) {
        visitEvent(callevent);
    }

    public void visitChangeEvent(ChangeEventController changeevent) {
        visitEvent(changeevent);
    }

    public void visitClassifierInState(ClassifierInStateController classifierinstate) {
        visitClassifier(classifierinstate);
    }

    public void visitClassifierRole(ClassifierRoleController classifierrole) {
        visitClassifier(classifierrole);
    }

    public void visitCollaboration(CollaborationController collaboration) {
        visitNamespace(collaboration);
    }

    public void visitComment(CommentController comment) {
        visitModelElement(comment);
    }

    public void visitComponent(ComponentController component) {
        visitClassifier(component);
    }

    public void visitCompositeState(CompositeStateController compositestate) {
        visitState(compositestate);
    }

    public void visitConstraint(ConstraintController constraint) {
        visitModelElement(constraint);
    }

    public void visitClass(ClassController _class) {
        visitClassifier(_class);
    }

    /**
     * Ten kinds forward here directly: actor, class, classifier in state, classifier role,
     * component, data type, interface, node, signal and use case. Enumerations arrive by way of
     * visitDataType. A subclass override that does not call super.visitClassifier keeps all of
     * them from reaching visitGeneralizableElement and visitModelElement, so handlers at those
     * levels would miss them.
     */
    protected void visitClassifier(ClassifierController classifier) {
        visitGeneralizableElement(classifier);
    }

    public void visitCreateAction(CreateActionController createaction) {
        visitAction(createaction);
    }

    public void visitDataType(DataTypeController datatype) {
        visitClassifier(datatype);
    }

    public void visitDataValue(DataValueController datavalue) {
        visitInstance(datavalue);
    }

    public void visitDependency(DependencyController dependency) {
        visitModelElement(dependency);
    }

    public void visitDestroyAction(DestroyActionController destroyaction) {
        visitAction(destroyaction);
    }

    /**
     * Diagrams are the only kind this class routes through visitViewElement, which in turn hands
     * them to visitModelElement. A diagram therefore never reaches the classifier or namespace
     * levels.
     */
    public void visitDiagram(DiagramController diagram) {
        visitViewElement(diagram);
    }

    public void visitElementOwnership(ElementOwnershipController elementownership) {
        visitModelElement(elementownership);
    }

    /**
     * Example chain: an enumeration goes through visitEnumeration, visitDataType, visitClassifier,
     * visitGeneralizableElement and visitModelElement, five calls in all. Overriding visitDataType
     * therefore catches both data types and enumerations.
     */
    public void visitEnumeration(EnumerationController enumeration) {
        visitDataType(enumeration);
    }

    public void visitEnumerationLiteral(EnumerationLiteralController enumerationliteral) {
        visitModelElement(enumerationliteral);
    }

    /**
     * The four event kinds (call, change, signal and time) all forward here. Because it is public,
     * it can also be called on an event controller directly.
     */
    public void visitEvent(EventController event) {
        visitModelElement(event);
    }

    protected void visitFeature(FeatureController feature) {
        visitModelElement(feature);
    }

    protected void visitGeneralizableElement(GeneralizableController generalizableelement) {
        visitModelElement(generalizableelement);
    }

    public void visitGeneralization(GeneralizationController generalization) {
        visitModelElement(generalization);
    }

    public void visitGuard(GuardController guard) {
        visitModelElement(guard);
    }

    /**
     * Public, yet also a forwarding target: objects and data values both pass through here before
     * visitModelElement.
     */
    public void visitInstance(InstanceController instance) {
        visitModelElement(instance);
    }

    public void visitInteraction(InteractionController interaction) {
        visitModelElement(interaction);
    }

    public void visitInterface(InterfaceController _interface) {
        visitClassifier(_interface);
    }

    public void visitLink(LinkController link) {
        visitModelElement(link);
    }

    public void visitLinkEnd(LinkEndController linkend) {
        visitModelElement(linkend);
    }

    public void visitMessage(MessageController message) {
        visitModelElement(message);
    }

    public void visitMethod(MethodController method) {
        visitBehavioralFeature(method);
    }

    /**
     * Models and subsystems both go through visitPackage and then visitNamespace, where
     * collaborations join them. Overriding visitPackage therefore also covers models and
     * subsystems.
     */
    public void visitModel(ModelController model) {
        visitPackage(model);
    }

    /**
     * End of every chain. It does nothing and takes the base Controller type, so overriding it
     * gives one hook that sees every element visited through this class, whatever its kind. Each
     * method calls exactly one other, so this runs once per visit unless an override stops the
     * chain earlier.
     */
    protected void visitModelElement(Controller modelelement) {
    }

    protected void visitNamespace(NamespaceController namespace) {
        visitModelElement(namespace);
    }

    public void visitNode(NodeController node) {
        visitClassifier(node);
    }

    public void visitObject(ObjectController object) {
        visitInstance(object);
    }

    public void visitObjectFlowState(ObjectFlowStateController objectflowstate) {
        visitSimpleState(objectflowstate);
    }

    public void visitOperation(OperationController operation) {
        visitBehavioralFeature(operation);
    }

    public void visitPackage(PackageController _package) {
        visitNamespace(_package);
    }

    public void visitParameter(ParameterController parameter) {
        visitModelElement(parameter);
    }

    public void visitPatternOccurrence(PatternOccurrenceController patternoccurrence) {
        visitModelElement(patternoccurrence);
    }

    public void visitPatternParticipation(PatternParticipationController patternparticipation) {
        visitModelElement(patternparticipation);
    }

    /**
     * Pseudostates go to visitStateVertex directly and skip visitState. A state-level override
     * therefore does not see them, while a state-vertex override sees pseudostates and every state
     * kind.
     */
    public void visitPseudoState(PseudoStateController pseudostate) {
        visitStateVertex(pseudostate);
    }

    public void visitReception(ReceptionController reception) {
        visitBehavioralFeature(reception);
    }

    public void visitReturnAction(ReturnActionController returnaction) {
        visitAction(returnaction);
    }

    public void visitSendAction(SendActionController sendaction) {
        visitAction(sendaction);
    }

    public void visitSignal(SignalController signal) {
        visitClassifier(signal);
    }

    public void visitSignalEvent(SignalEventController signalevent) {
        visitEvent(signalevent);
    }

    public void visitSimpleState(SimpleStateController simplestate) {
        visitState(simplestate);
    }

    /**
     * Reached by composite states directly, and by simple, action and object flow states through
     * visitSimpleState.
     */
    protected void visitState(StateController state) {
        visitStateVertex(state);
    }

    public void visitStateMachine(StateMachineController statemachine) {
        visitModelElement(statemachine);
    }

    protected void visitStateVertex(StateVertexController statevertex) {
        visitModelElement(statevertex);
    }

    /**
     * Like associations, stereotypes bypass visitClassifier and land on visitGeneralizableElement.
     */
    public void visitStereotype(StereotypeController stereotype) {
        visitGeneralizableElement(stereotype);
    }

    protected void visitStructuralFeature(StructuralFeatureController structuralfeature) {
        visitFeature(structuralfeature);
    }

    public void visitSubsystem(SubsystemController subsystem) {
        visitPackage(subsystem);
    }

    public void visitTaggedValue(TaggedValueController taggedvalue) {
        visitModelElement(taggedvalue);
    }

    public void visitTimeEvent(TimeEventController timeevent) {
        visitEvent(timeevent);
    }

    public void visitTransition(TransitionController transition) {
        visitModelElement(transition);
    }

    public void visitUninterpretedAction(UninterpretedActionController uninterpretedaction) {
        visitAction(uninterpretedaction);
    }

    public void visitUseCase(UseCaseController usecase) {
        visitClassifier(usecase);
    }

    public void visitViewElement(ViewElement viewelement) {
        visitModelElement(viewelement);
    }
}
