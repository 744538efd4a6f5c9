/*
 * Declares a visitor over the UI controller types. There is one void method per controller class
 * imported above, each taking that controller as its only argument. An implementation reacts to a
 * controller by supplying the body of the matching method and keeps any result in its own fields,
 * since no method returns a value. Which method gets called is chosen by the controller's static
 * type at the call site, so each controller class needs its own entry here to be visited.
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
import umlaut.ui.controllers.ElementOwnershipController;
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

/**
 * Every implementing class must define all of the visit methods below, because the interface has
 * no default or catch-all method. Adding a controller type means adding a method here and then
 * updating every implementation.
 */
public interface NodeVisitor
{

   /**
    * Each method takes the concrete controller type rather than a shared supertype, so the
    * implementer can use that controller's own accessors without casting. The parameter is always
    * named n.
    */
   public void visitActionSequence(ActionSequenceController n) ;
   public void visitActionState(ActionStateController n) ;
   public void visitActor(ActorController n) ;
   public void visitArgument(ArgumentController n) ;
   public void visitAssociation(AssociationController n) ;
   public void visitAssociationEnd(AssociationEndController n) ;
   /**
    * The association-related methods come as four distinct pairs of method and controller type:
    * plain associations, association ends, association roles and association end roles. Each of
    * the four is visited separately.
    */
   public void visitAssociationRole(AssociationRoleController n) ;
   public void visitAssociationEndRole(AssociationEndRoleController n) ;      
   public void visitAttribute(AttributeController n) ;
   public void visitAttributeLink(AttributeLinkController n) ;
   public void visitBinding(BindingController n) ;
   public void visitCallAction(CallActionController n) ;
   public void visitCallEvent(CallEventController n) ;
   public void visitChangeEvent(ChangeEventController n) ;
   public void visitComment(CommentController n) ;
   public void visitComponent(ComponentController n) ;
   public void visitCompositeState(CompositeStateController n) ;
   public void visitConstraint(ConstraintController n) ;
   /**
    * visitClass sits out of alphabetical order after visitConstraint. Order in this list has no
    * effect on dispatch, since overloads are chosen by parameter type.
    */
   public void visitClass(ClassController n) ;
   public void visitClassifierInState(ClassifierInStateController n) ;
   public void visitClassifierRole(ClassifierRoleController n) ;
   public void visitCollaboration(CollaborationController n) ;
   public void visitCreateAction(CreateActionController n) ;
   public void visitDataType(DataTypeController n) ;
   public void visitDataValue(DataValueController n) ;
   public void visitDependency(DependencyController n) ;
   public void visitDestroyAction(DestroyActionController n) ;
   public void visitElementOwnership(ElementOwnershipController n) ;
   public void visitEnumeration(EnumerationController n) ;
   public void visitEnumerationLiteral(EnumerationLiteralController n) ;
   public void visitGeneralization(GeneralizationController n) ;
   public void visitGuard(GuardController n) ;
   public void visitInteraction(InteractionController n) ;
   public void visitInterface(InterfaceController n) ;
   public void visitLink(LinkController n) ;
   public void visitLinkEnd(LinkEndController n) ;
   public void visitMessage(MessageController n) ;
   public void visitMethod(MethodController n) ;
   public void visitModel(ModelController n) ;
   /**
    * visitNode receives a NodeController specifically. It is one case among the others and not a
    * generic entry point for every controller.
    */
   public void visitNode(NodeController n) ;
   public void visitObject(ObjectController n) ;
   public void visitObjectFlowState(ObjectFlowStateController n) ;
   public void visitOperation(OperationController n) ;
   public void visitParameter(ParameterController n) ;
   public void visitPackage(PackageController n) ;
   public void visitPatternOccurrence(PatternOccurrenceController n) ;
   public void visitPatternParticipation(PatternParticipationController n) ;
   public void visitPseudoState(PseudoStateController n) ;
   public void visitReception(ReceptionController n) ;
   public void visitReturnAction(ReturnActionController n) ;
   public void visitSendAction(SendActionController n) ;
   public void visitSignal(SignalController n) ;
   public void visitSignalEvent(SignalEventController n) ;
   public void visitSimpleState(SimpleStateController n) ;
   public void visitStateMachine(StateMachineController n) ;
   public void visitStereotype(StereotypeController n) ;
   public void visitSubsystem(SubsystemController n) ;
   public void visitTaggedValue(TaggedValueController n) ;
   public void visitTimeEvent(TimeEventController n) ;
   public void visitTransition(TransitionController n) ;
   public void visitUninterpretedAction(UninterpretedActionController n) ;
   public void visitUseCase(UseCaseController n) ;
   /**
    * visitDiagram is the last method and takes the diagram controller. A visitor that walks a
    * diagram therefore sees the diagram itself through this method.
    */
   public void visitDiagram(DiagramController n) ;
}
