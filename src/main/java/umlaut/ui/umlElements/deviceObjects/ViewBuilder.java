/*
 * Visits model controllers and, for each element kind given a view here, constructs the matching
 * view object for the diagram passed to setDiagram, keeping it in last for getLastView. Each view
 * is built from the presentation that the element's controller gives for the current diagram's
 * controller, looked up in view. Callers use setDiagram, then one visit, then getLastView, since
 * the next element visit overwrites last. Kinds that get no view, such as attributes, operations,
 * actions, events and guards, set last to null. visitDiagram instead builds and shows a diagram
 * window and leaves last alone.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.ActionStateController;
import umlaut.ui.controllers.ActorController;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AssociationRoleController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.CallActionController;
import umlaut.ui.controllers.CallEventController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierInStateController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.CreateActionController;
import umlaut.ui.controllers.DataTypeController;
import umlaut.ui.controllers.DependencyController;
import umlaut.ui.controllers.DestroyActionController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ElementOwnershipController;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.EventController;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.controllers.GuardController;
import umlaut.ui.controllers.InterfaceController;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.controllers.MessageController;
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
import umlaut.ui.controllers.ReturnActionController;
import umlaut.ui.controllers.SendActionController;
import umlaut.ui.controllers.SignalController;
import umlaut.ui.controllers.SimpleStateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.controllers.TaggedValueController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.DiagramKind;
import umlaut.ui.datatypes.PseudoStateKind;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.diagrams.classDiagram.ClassDiagram;
import umlaut.ui.diagrams.collaborationDiagram.CollaborationDiagram;
import umlaut.ui.diagrams.sequenceDiagram.SequenceDiagram;
import umlaut.ui.diagrams.stateChartDiagram.StateChartDiagram;
import umlaut.ui.diagrams.useCaseDiagram.UseCaseDiagram;
import umlaut.ui.visitors.DefaultVisitor;

public class ViewBuilder extends DefaultVisitor{

	/**
	 * Diagram that receives new views; view reads its controller, so it must be set before any
	 * element visit or a NullPointerException follows.
	 */
	NewDiagram  diagram ;
	/**
	 * View built by the latest element visit, or null when the visited kind gets no view.
	 */
	UmlElement  last ;
	
	/**
	 * Starts with diagram and last both null until setDiagram and a visit fill them.
	 */
	public ViewBuilder() {
		}
		
	/**
	 * Returns last without clearing it, so reading it twice gives the same view; take it before
	 * the next visit replaces it.
	 */
	public UmlElement getLastView(){
		return last ;
		}
		
	public void setDiagram(NewDiagram diagram) {
		this.diagram = diagram ;
		}
		
	/**
	 * Asks the model element's controller for its presentation on this diagram, keyed by the
	 * diagram's own controller; each view constructor here takes this result as its controller
	 * argument.
	 */
	private ViewElementController view(Controller controller) {
		return controller.getPresentation(diagram.getController());
		}
			
	/**
	 * Action states get the same UmlState view that visitSimpleState builds for simple states.
	 */
	public void visitActionState(ActionStateController controller) {
		last = new UmlState(diagram , view(controller)) ;
		}

	public void visitAssociation(AssociationController controller) {
		last = new UmlAssociation(diagram , view(controller)) ;
		}

	public void visitAssociationRole(AssociationRoleController controller) {
		last = new UmlAssociationRole(diagram , view(controller)) ;
		}

	/**
	 * Action sequences get no view; setting null keeps a view from an earlier visit from being
	 * returned for this one.
	 */
	public void visitActionSequence(ActionSequenceController controller) {
		last = null ;
		}

	public void visitActor(ActorController controller) {
		last = new UmlActor(diagram , view(controller)) ;
		}

	/**
	 * Association ends have no view of their own here, so last is null.
	 */
	public void visitAssociationEnd(AssociationEndController controller) {
		last = null ;
		}

	public void visitAttribute(AttributeController controller) {
		last = null ;
		}

	public void visitCallAction(CallActionController controller) {
		last = null ;
		}

	public void visitCallEvent(CallEventController controller) {
		last = null ;
		}

	public void visitClass(ClassController controller) {
		last = new UmlClass(diagram , view(controller)) ;
		}

	public void visitClassifierInState(ClassifierInStateController controller) {
		last = new UmlClassifierInState(diagram , view(controller)) ;
		}

	/**
	 * Only sequence diagrams get the variant with a lifeline; any other diagram kind,
	 * collaboration included, gets the plain role view. The kind is read from the diagram's
	 * controller, not from the visited role.
	 */
	public void visitClassifierRole(ClassifierRoleController controller) {

		if(diagram.getController().getKind() == DiagramKind.SEQUENCE)
			last = new UmlClassifierRoleWithLifeLine(diagram , view(controller)) ;
			
		else 
			last = new UmlClassifierRole(diagram , view(controller)) ;
		}

	public void visitCreateAction(CreateActionController controller) {
		last = null ;
		}

	public void visitMessage(MessageController controller) {
		last = new UmlMessage(diagram, 
							  view(controller)) ;
		}

	/**
	 * Comment elements are shown as note views.
	 */
	public void visitComment(CommentController controller) {
		last = new UmlNote(diagram, view(controller));
		}

	public void visitComponent(ComponentController controller) {
		last = new UmlComponent(diagram, view(controller));
		}

	public void visitConstraint(ConstraintController controller) {
		last = new UmlConstraint(diagram, view(controller));
		}

	public void visitCompositeState(CompositeStateController controller) {
		last = new UmlCompositeState(diagram, view(controller));
		}

	public void visitDataType(DataTypeController controller) {
		last = new UmlDataType(diagram, view(controller)) ;
		}

	/**
	 * The only constructor here given the diagram's controller instead of the diagram as its first
	 * argument.
	 */
	public void visitDependency(DependencyController controller) {
		last = new UmlDependency(diagram.getController(), view(controller)) ;
		}

	public void visitDestroyAction(DestroyActionController controller) {
		last = null ;
		}

	/**
	 * Unlike the element visits, this one creates the window for a diagram controller and leaves
	 * last untouched, so setDiagram is not needed first. The controller's kind picks one of five
	 * diagram classes, each built around the same controller and stored back on it with
	 * setDiagram.
	 */
	public void visitDiagram(DiagramController controller) {
		if(controller.getKind() == DiagramKind.CLASS) {
			controller.setDiagram(new ClassDiagram(controller));
			} 
		else if(controller.getKind() == DiagramKind.USE_CASE) { 
			controller.setDiagram(new UseCaseDiagram(controller));
				} 
		else if(controller.getKind() == DiagramKind.STATE_CHART) {
			controller.setDiagram(new StateChartDiagram(controller));
				} 
		else if(controller.getKind() == DiagramKind.COLLABORATION) {
			controller.setDiagram(new CollaborationDiagram(controller));
				} 
		else if(controller.getKind() == DiagramKind.SEQUENCE) {
			controller.setDiagram(new SequenceDiagram(controller));
				} 
		
		// Resizes and shows the controller's window, the one created above.
		controller.getDiagram().setBounds( 150 , 40 , 800  , 600) ;

		controller.getDiagram().setVisible(true);
		
		}

	/**
	 * Ownership links between elements get no view here, so last is null.
	 */
	public void visitElementOwnership(ElementOwnershipController controller) {
		last = null ;
		}

	public void visitEnumeration(EnumerationController controller) {
		last = new UmlEnumeration(diagram,view(controller));
		}

	public void visitEvent(EventController controller) {
		last = null ;
		}

	public void visitGeneralization(GeneralizationController controller) {
		last = new UmlGeneralization(diagram,
							  	  view(controller)) ;
		}

	public void visitGuard(GuardController controller) {
		last = null ;
		}

	public void visitInterface(InterfaceController controller) {
		last = new UmlInterface(diagram,view(controller));
		}

	public void visitLink(LinkController controller) {
		last = new UmlLink(diagram,
							   view(controller)) ;
		}

	/**
	 * Delegates to visitPackage, so a model is shown with the same UmlPackage view as a package.
	 */
	public void visitModel(ModelController controller) {
		visitPackage(controller);
		}

	public void visitNode(NodeController controller) {
		last = new UmlNode(diagram, view(controller)) ;
		}

	public void visitObject(ObjectController controller) {
		last = new UmlObject(diagram, view(controller)) ;
		}
		
	public void visitObjectFlowState(ObjectFlowStateController controller) {
		last = new UmlObjectFlowState(diagram, view(controller)) ;
		}

	public void visitOperation(OperationController controller) {
		last = null ;
		}

	public void visitPackage(PackageController controller) {
		last  = new UmlPackage(diagram,
							  view(controller)) ;
		}

	public void visitParameter(ParameterController controller) {
		last = null ;
		}

	public void visitPatternOccurrence(PatternOccurrenceController controller) {
		last = new UmlPatternOccurrence(diagram, view(controller)) ;
		}

	public void visitPatternParticipation(PatternParticipationController controller) {
		last = new UmlPatternParticipation(diagram, view(controller)) ;		
		}

	/**
	 * Maps six pseudo-state kinds to their own view classes, comparing kinds by reference with ==.
	 */
	public void visitPseudoState(PseudoStateController controller) {
		PseudoStateKind kind = controller.getKind();
	
		if(kind == PseudoStateKind.INITIAL){
			last = new UmlInitialState(diagram , view(controller)) ;
			} 
		else if(kind == PseudoStateKind.FINAL){
			last = new UmlFinalState(diagram , view(controller)) ;
			} 
		else if(kind == PseudoStateKind.BRANCH){
			last = new UmlBranchState(diagram , view(controller)) ;
			} 
		else if(kind == PseudoStateKind.SHALLOW_HISTORY) {
			last = new UmlShallowHistoryState(diagram , view(controller)) ;
			} 
		else if(kind == PseudoStateKind.FORK) {
			last = new UmlForkPseudoState(diagram , view(controller)) ;
			} 
		else if(kind == PseudoStateKind.JOIN) {
			last = new UmlJoinPseudoState(diagram , view(controller)) ;
			} 
		}

	/**
	 * Actions of each kind handled here, return, send, call, create and destroy, leave last null.
	 */
	public void visitReturnAction(ReturnActionController controller) {
		last = null ;
		}

	public void visitSendAction(SendActionController controller) {
		last = null ;
		}

	/**
	 * Signals get a UmlSignal view.
	 */
	public void visitSignal(SignalController controller) {
		last = new UmlSignal(diagram, view(controller));
		}

	public void visitSimpleState(SimpleStateController controller) {
		last = new UmlState(diagram, view(controller));
		}

	/**
	 * A state machine gets no view of its own, so last is null.
	 */
	public void visitStateMachine(StateMachineController controller) {
		last = null ;
		}

	public void visitStereotype(StereotypeController controller) {
		last = new UmlStereotype(diagram, view(controller));
		}

	public void visitTaggedValue(TaggedValueController controller) {
		last = null ;
		}

	/**
	 * The transition view sets its own label and its solid or dashed line from the transition
	 * controller behind this presentation.
	 */
	public void visitTransition(TransitionController controller) {
		last = new UmlTransition(diagram, view(controller));
		}

	/**
	 * Use cases get a UmlUseCase view holding a fresh UseCase user object.
	 */
	public void visitUseCase(UseCaseController controller) {
		last = new UmlUseCase(diagram, view(controller));
		}

}
