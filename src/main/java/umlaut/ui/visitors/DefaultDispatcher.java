/*
 * Routes each kind of model controller up a fixed chain of more general kinds. Every dispatch
 * method just returns the call for its parent kind, and each chain ends in dispatchModelElement,
 * which returns null. Called on this class directly, every method therefore returns null. A
 * subclass can override one level to handle every kind that climbs through it. An override that
 * does not call super stops the climb there, so levels above it no longer run for those kinds.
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
import umlaut.ui.controllers.ViewElementController;

/**
 * Implements a "null" dispatcher that has no action defined and can
 * be subclassed for specific actions.
 */
public class DefaultDispatcher implements Dispatcher {
	/**
	 * Shared level for call, create, destroy, return, send and uninterpreted actions. Overriding
	 * it changes all six unless their own methods are overridden as well.
	 */
	protected Object dispatchAction(ActionController action) {
		return this.dispatchModelElement(action);
	}
	/**
	 * Action sequences go straight to the root and skip dispatchAction, so an override of
	 * dispatchAction never sees them.
	 */
	public Object dispatchActionSequence(ActionSequenceController actionSequence) {
		return this.dispatchModelElement(actionSequence);
	}
	public Object dispatchActionState(ActionStateController actionState) {
		// Chain: ActionState to SimpleState to State to StateVertex to ModelElement, so an
		// override at any of these four levels catches action states.
		return this.dispatchSimpleState(actionState);
	}
	public Object dispatchActor(ActorController actor) {
		return this.dispatchClassifier(actor);
	}
	public Object dispatchArgument(ArgumentController argument) {
		return this.dispatchModelElement(argument);
	}
	public Object dispatchAssociation(AssociationController association) {
		// Associations climb through the generalizable-element level, not the classifier level, so
		// overriding dispatchClassifier leaves them untouched.
		return this.dispatchGeneralizableElement(association);
	}
	public Object dispatchAssociationEnd(
		AssociationEndController associationEnd) {
		return this.dispatchModelElement(associationEnd);
	}
	public Object dispatchAssociationRole(
		AssociationRoleController associationRole) {
		// Chain: AssociationRole to Association to GeneralizableElement to ModelElement, so an
		// override of dispatchAssociation also receives association roles.
		return this.dispatchAssociation(associationRole);
	}
	public Object dispatchAssociationEndRole(
		AssociationEndRoleController associationEndRole) {
		// Association end roles pass through dispatchAssociationEnd before reaching the root.
		return this.dispatchAssociationEnd(associationEndRole);
	}
	public Object dispatchAttribute(AttributeController attribute) {
		return this.dispatchStructuralFeature(attribute);
	}
	public Object dispatchAttributeLink(AttributeLinkController link) {
		return this.dispatchModelElement(link);
	}
	/**
	 * Operations, methods and receptions meet here, then go on to dispatchFeature. Attributes also
	 * reach dispatchFeature, through dispatchStructuralFeature.
	 */
	protected Object dispatchBehavioralFeature(
		BehavioralFeatureController behavioralFeature) {
		return this.dispatchFeature(behavioralFeature);
	}
	public Object dispatchBinding(BindingController binding) {
		// Bindings pass through dispatchDependency, so a dependency override also covers them.
		return this.dispatchDependency(binding);
	}
	public Object dispatchCallAction(CallActionController callAction) {
		return this.dispatchAction(callAction);
	}
	public Object dispatchCallEvent(CallEventController callEvent) {
		return this.dispatchEvent(callEvent);
	}
	public Object dispatchChangeEvent(ChangeEventController changeEvent) {
		return this.dispatchEvent(changeEvent);
	}
	public Object dispatchClass(ClassController aClass) {
		return this.dispatchClassifier(aClass);
	}
	/**
	 * Reached by actors, classes, classifiers in state, classifier roles, components, data types,
	 * enumerations, interfaces, nodes, signals and use cases. It then climbs to the
	 * generalizable-element level.
	 */
	protected Object dispatchClassifier(ClassifierController classifier) {
		return this.dispatchGeneralizableElement(classifier);
	}
	public Object dispatchClassifierInState(
		ClassifierInStateController classifierInState) {
		return this.dispatchClassifier(classifierInState);
	}
	public Object dispatchClassifierRole(
		ClassifierRoleController classifierRole) {
		return this.dispatchClassifier(classifierRole);
	}
	/**
	 * Collaborations go to the namespace level, not the classifier level.
	 */
	public Object dispatchCollaboration(CollaborationController collaboration) {
		return this.dispatchNamespace(collaboration);
	}
	public Object dispatchComment(CommentController comment) {
		return this.dispatchModelElement(comment);
	}
	public Object dispatchComponent(ComponentController component) {
		return this.dispatchClassifier(component);
	}
	public Object dispatchCompositeState(CompositeStateController compositeState) {
		// Composite states jump straight to dispatchState and skip dispatchSimpleState. A
		// simple-state override therefore misses them, while action and object flow states still
		// reach it.
		return this.dispatchState(compositeState);
	}
	public Object dispatchConstraint(ConstraintController constraint) {
		return this.dispatchModelElement(constraint);
	}
	public Object dispatchCreateAction(CreateActionController createAction) {
		return this.dispatchAction(createAction);
	}
	public Object dispatchDataType(DataTypeController dataType) {
		return this.dispatchClassifier(dataType);
	}
	public Object dispatchDataValue(DataValueController dataValue) {
		// Data values and objects share dispatchInstance as their only intermediate level.
		return this.dispatchInstance(dataValue);
	}
	public Object dispatchDependency(DependencyController dependency) {
		return this.dispatchModelElement(dependency);
	}
	public Object dispatchDestroyAction(DestroyActionController destroyAction) {
		return this.dispatchAction(destroyAction);
	}
	public Object dispatchDiagram(DiagramController diagram) {
		// Diagrams climb through dispatchViewElement, the same level that graphic elements reach.
		return this.dispatchViewElement(diagram);
	}
	public Object dispatchEnumeration(EnumerationController enumeration) {
		// Chain: Enumeration to DataType to Classifier to GeneralizableElement to ModelElement, so
		// a data-type override also receives enumerations.
		return this.dispatchDataType(enumeration);
	}
	public Object dispatchEnumerationLiteral(
		EnumerationLiteralController enumerationLiteral) {
		return this.dispatchModelElement(enumerationLiteral);
	}
	/**
	 * Shared level for call, change, signal and time events.
	 */
	protected Object dispatchEvent(EventController event) {
		return this.dispatchModelElement(event);
	}
	protected Object dispatchFeature(FeatureController feature) {
		return this.dispatchModelElement(feature);
	}
	/**
	 * Reached from associations, classifiers and stereotypes; it forwards directly to the root.
	 */
	protected Object dispatchGeneralizableElement(
		GeneralizableController generalizableElement) {
		return this.dispatchModelElement(generalizableElement);
	}
	public Object dispatchGeneralization(
		GeneralizationController generalization) {
		return this.dispatchModelElement(generalization);
	}
	/**
	 * A ViewElementController is handed to dispatchViewElement, which takes a ViewElement, so the
	 * controller type must be a ViewElement for this to compile.
	 */
	public Object dispatchGraphicElement(ViewElementController graphicElement) {
		return this.dispatchViewElement(graphicElement);
	}
	public Object dispatchGuard(GuardController guard) {
		return this.dispatchModelElement(guard);
	}
	protected Object dispatchInstance(InstanceController instance) {
		return this.dispatchModelElement(instance);
	}
	public Object dispatchInteraction(InteractionController interaction) {
		return this.dispatchModelElement(interaction);
	}
	public Object dispatchInterface(InterfaceController anInterface) {
		return this.dispatchClassifier(anInterface);
	}
	public Object dispatchLink(LinkController link) {
		return this.dispatchModelElement(link);
	}
	public Object dispatchLinkEnd(LinkEndController linkEnd) {
		return this.dispatchModelElement(linkEnd);
	}
	public Object dispatchMessage(MessageController message) {
		return this.dispatchModelElement(message);
	}
	public Object dispatchMethod(MethodController method) {
		return this.dispatchBehavioralFeature(method);
	}
	public Object dispatchModel(ModelController model) {
		// Chain: Model to Package to Namespace to ModelElement; subsystems share the package level
		// with models.
		return this.dispatchPackage(model);
	}
	/**
	 * Root of every chain. It returns null, so overriding it alone gives one default result for
	 * every kind not caught by a more specific override.
	 */
	protected Object dispatchModelElement(Controller modelElement) {
		return null;
	}
	protected Object dispatchNamespace(NamespaceController namespace) {
		return this.dispatchModelElement(namespace);
	}
	public Object dispatchNode(NodeController node) {
		return this.dispatchClassifier(node);
	}
	public Object dispatchObject(ObjectController object) {
		return this.dispatchInstance(object);
	}
	public Object dispatchObjectFlowState(
		ObjectFlowStateController objectFlowState) {
		return this.dispatchSimpleState(objectFlowState);
	}
	public Object dispatchOperation(OperationController operation) {
		return this.dispatchBehavioralFeature(operation);
	}
	public Object dispatchParameter(ParameterController parameter) {
		return this.dispatchModelElement(parameter);
	}
	public Object dispatchPseudoState(PseudoStateController pseudoState) {
		// Pseudo states go to the state-vertex level directly, bypassing dispatchState and so any
		// state-level override.
		return this.dispatchStateVertex(pseudoState);
	}
	public Object dispatchPackage(PackageController aPackage) {
		return this.dispatchNamespace(aPackage);
	}
	public Object dispatchPatternOccurrence(
		PatternOccurrenceController patternOccurrence) {
		return this.dispatchModelElement(patternOccurrence);
	}
	public Object dispatchPatternParticipation(
		PatternParticipationController patternParticipation) {
		return this.dispatchModelElement(patternParticipation);
	}
	public Object dispatchReception(ReceptionController reception) {
		return this.dispatchBehavioralFeature(reception);
	}
	public Object dispatchReturnAction(ReturnActionController returnAction) {
		return this.dispatchAction(returnAction);
	}
	public Object dispatchSendAction(SendActionController sendAction) {
		return this.dispatchAction(sendAction);
	}
	public Object dispatchSignal(SignalController signal) {
		return this.dispatchClassifier(signal);
	}
	public Object dispatchSignalEvent(SignalEventController signalEvent) {
		return this.dispatchEvent(signalEvent);
	}
	public Object dispatchSimpleState(SimpleStateController simpleState) {
		return this.dispatchState(simpleState);
	}
	/**
	 * Simple, composite, action and object flow states all reach this level; pseudo states do not.
	 */
	protected Object dispatchState(StateController state) {
		return this.dispatchStateVertex(state);
	}
	public Object dispatchStateMachine(StateMachineController stateMachine) {
		return this.dispatchModelElement(stateMachine);
	}
	protected Object dispatchStateVertex(
		StateVertexController stateVertex) {
		return this.dispatchModelElement(stateVertex);
	}
	public Object dispatchStereotype(StereotypeController stereotype) {
		// Stereotypes climb through the generalizable-element level, not the classifier level.
		return this.dispatchGeneralizableElement(stereotype);
	}
	protected Object dispatchStructuralFeature(
		StructuralFeatureController structuralFeature) {
		return this.dispatchFeature(structuralFeature);
	}
	public Object dispatchSubsystem(SubsystemController subsystem) {
		return this.dispatchPackage(subsystem);
	}
	public Object dispatchTaggedValue(TaggedValueController taggedValue) {
		return this.dispatchModelElement(taggedValue);
	}
	public Object dispatchTimeEvent(TimeEventController timeEvent) {
		return this.dispatchEvent(timeEvent);
	}
	public Object dispatchTransition(TransitionController transition) {
		return this.dispatchModelElement(transition);
	}
	public Object dispatchUninterpretedAction(
		UninterpretedActionController uninterpretedAction) {
		return this.dispatchAction(uninterpretedAction);
	}
	public Object dispatchUseCase(UseCaseController useCase) {
		return this.dispatchClassifier(useCase);
	}
	/**
	 * Only diagrams and graphic elements reach this level before the root.
	 */
	protected Object dispatchViewElement(ViewElement viewElement) {
		return this.dispatchModelElement(viewElement);
	}
}
