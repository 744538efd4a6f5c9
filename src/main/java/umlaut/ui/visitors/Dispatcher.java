/*
 * Declares one dispatch entry per specific controller kind; each entry takes that controller and
 * returns an Object whose meaning the interface leaves to the implementer. Unlike DefaultVisitor,
 * it has no entries for general kinds such as classifier, feature, state, event or instance, and
 * no entry forwards to another. An implementation that wants the same handling for related kinds
 * has to call its own shared code from each entry. Callers that expect a specific result type must
 * cast the returned value.
 */
package umlaut.ui.visitors;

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
import umlaut.ui.controllers.BindingController;
import umlaut.ui.controllers.CallActionController;
import umlaut.ui.controllers.CallEventController;
import umlaut.ui.controllers.ChangeEventController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierInStateController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.CreateActionController;
import umlaut.ui.controllers.DataTypeController;
import umlaut.ui.controllers.DataValueController;
import umlaut.ui.controllers.DependencyController;
import umlaut.ui.controllers.DestroyActionController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.EnumerationLiteralController;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.controllers.GuardController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.InterfaceController;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.controllers.LinkEndController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.MethodController;
import umlaut.ui.controllers.ModelController;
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
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.controllers.SubsystemController;
import umlaut.ui.controllers.TaggedValueController;
import umlaut.ui.controllers.TimeEventController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.UninterpretedActionController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.controllers.ViewElementController;

/**
 * No method has a default body, so a concrete implementing class must supply all of them,
 * including entries for kinds it does not use.
 */
public interface Dispatcher {

    /**
     * Each action kind has its own entry: sequence, call, create, destroy, return, send and
     * uninterpreted. There is no action-level entry, so common action handling has to be shared by
     * the implementer.
     */
    public Object dispatchActionSequence(ActionSequenceController actionseq);

    /**
     * Action states, object flow states and simple states are separate entries here, whereas
     * DefaultVisitor runs the first two through visitSimpleState.
     */
    public Object dispatchActionState(ActionStateController actionstate);

    public Object dispatchActor(ActorController actor);

    public Object dispatchArgument(ArgumentController argument);

    public Object dispatchAssociation(AssociationController association);

    public Object dispatchAssociationEnd(AssociationEndController associationend);

    /**
     * Roles get their own entry and are not sent through dispatchAssociation.
     */
    public Object dispatchAssociationRole(AssociationRoleController associationRole);

    /**
     * End roles are likewise not passed on to dispatchAssociationEnd; an implementation that wants
     * end handling for them has to call it itself.
     */
    public Object dispatchAssociationEndRole(AssociationEndRoleController assocendrole);

    public Object dispatchAttribute(AttributeController attribute);

    public Object dispatchAttributeLink(AttributeLinkController attributelink);

    public Object dispatchBinding(BindingController binding);

    public Object dispatchCallAction(CallActionController callaction);

    /**
     * The four event kinds (call, change, signal and time) each have an entry, and no
     * dispatchEvent exists to gather them.
     */
    public Object dispatchCallEvent(CallEventController calleventcontroller);

    public Object dispatchChangeEvent(ChangeEventController changeEvent);

    /**
     * The leading underscore keeps the name clear of the Java keyword. The same applies to
     * _interface and _package.
     */
    public Object dispatchClass(ClassController _class);

    public Object dispatchClassifierInState(ClassifierInStateController classifierinstate);

    public Object dispatchClassifierRole(ClassifierRoleController classifierrole);

    public Object dispatchCollaboration(CollaborationController collaboration);

    public Object dispatchComment(CommentController comment);

    public Object dispatchComponent(ComponentController component);

    public Object dispatchCompositeState(CompositeStateController compstatecontroller);

    public Object dispatchConstraint(ConstraintController constraint);

    public Object dispatchCreateAction(CreateActionController createaction);

    /**
     * Separate from dispatchEnumeration. In DefaultVisitor, visitEnumeration forwards to
     * visitDataType, but no link between the two exists here.
     */
    public Object dispatchDataType(DataTypeController datatype);

    public Object dispatchDataValue(DataValueController datavalue);

    public Object dispatchDependency(DependencyController dependency);

    public Object dispatchDestroyAction(DestroyActionController destroyaction);

    /**
     * Takes DiagramController, while the view-element entry at the end takes
     * ViewElementController; the two are independent entries.
     */
    public Object dispatchDiagram(DiagramController diagram);

    public Object dispatchEnumeration(EnumerationController enumeration);

    /**
     * Enumeration literals get their own entry, distinct from dispatchEnumeration.
     */
    public Object dispatchEnumerationLiteral(EnumerationLiteralController enumerationLiteral);

    public Object dispatchGeneralization(GeneralizationController generalization);

    public Object dispatchGuard(GuardController guard);

    public Object dispatchInteraction(InteractionController interaction);

    public Object dispatchInterface(InterfaceController _interface);

    public Object dispatchLink(LinkController link);

    public Object dispatchLinkEnd(LinkEndController linkend);

    public Object dispatchMessage(MessageController message);

    public Object dispatchMethod(MethodController method);

    /**
     * Models, subsystems and packages are three independent entries. In DefaultVisitor, the first
     * two fall through to visitPackage.
     */
    public Object dispatchModel(ModelController model);

    public Object dispatchNode(NodeController node);

    public Object dispatchObject(ObjectController object);

    public Object dispatchObjectFlowState(ObjectFlowStateController objectflowstate);

    /**
     * Operations, methods and receptions each stand alone here, with no shared behavioral-feature
     * entry like the one in DefaultVisitor.
     */
    public Object dispatchOperation(OperationController operation);

    public Object dispatchPackage(PackageController _package);

    public Object dispatchParameter(ParameterController parameter);

    public Object dispatchPatternOccurrence(PatternOccurrenceController patternoccurrence);

    public Object dispatchPatternParticipation(PatternParticipationController patternparticipation);

    /**
     * Pseudostates, simple states and composite states are separate entries, and there is no
     * state-vertex or state entry to collect them.
     */
    public Object dispatchPseudoState(PseudoStateController pseudostate);

    public Object dispatchReception(ReceptionController reception);

    public Object dispatchReturnAction(ReturnActionController returnaction);

    public Object dispatchSendAction(SendActionController sendaction);

    public Object dispatchSignal(SignalController signal);

    public Object dispatchSignalEvent(SignalEventController signalevent);

    public Object dispatchSimpleState(SimpleStateController simplestate);

    public Object dispatchStateMachine(StateMachineController statemachine);

    public Object dispatchStereotype(StereotypeController stereotype);

    public Object dispatchSubsystem(SubsystemController subsystem);

    public Object dispatchTaggedValue(TaggedValueController taggedvalue);

    public Object dispatchTimeEvent(TimeEventController timeeventcontroller);

    public Object dispatchTransition(TransitionController transition);

    public Object dispatchUninterpretedAction(UninterpretedActionController uninterpretedaction);

    public Object dispatchUseCase(UseCaseController usecase);

    /**
     * The only entry whose name does not match its parameter type: it is named for graphic
     * elements but takes a ViewElementController. DefaultVisitor's visitViewElement takes
     * ViewElement instead.
     */
    public Object dispatchGraphicElement(ViewElementController graphicelement);
}
