package umlaut.ui.editors;

import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.ActorController;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AssociationEndRoleController;
import umlaut.ui.controllers.AssociationRoleController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.AttributeLinkController;
import umlaut.ui.controllers.BehavioralFeatureController;
import umlaut.ui.controllers.BindingController;
import umlaut.ui.controllers.CallEventController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierInStateController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DataTypeController;
import umlaut.ui.controllers.DataValueController;
import umlaut.ui.controllers.DependencyController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ElementOwnershipController;
import umlaut.ui.controllers.EventController;
import umlaut.ui.controllers.FeatureController;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.controllers.GuardController;
import umlaut.ui.controllers.InterfaceController;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.MethodController;
import umlaut.ui.controllers.ModelController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.controllers.ObjectFlowStateController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.controllers.PatternOccurrenceController;
import umlaut.ui.controllers.PseudoStateController;
import umlaut.ui.controllers.ReceptionController;
import umlaut.ui.controllers.SignalController;
import umlaut.ui.controllers.SimpleStateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.controllers.TaggedValueController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.visitors.DefaultVisitor;

/**
    Creates and shows an editor depending on the object
 */
public class EditorVisitor extends DefaultVisitor {

    /**
        Calls pack() on the editor, adds it to the
        desktop and makes it visible.

        @param editor Editor to be displayed
    */
    public void show(Editor editor) {
        // Pack before adding and showing, so the editor is laid out at its preferred size when it
        // first appears.
        editor.pack();

        Desktop.add(editor);
        editor.setVisible(true);
    }

    /**
       Creates an editor for action sequences
       @param actionSequence action sequence controller
    */
    public void visitActionSequence(ActionSequenceController actionSequence) {
        show(new ActionSequenceEditor(actionSequence));
    }

    /**
       Shows the class editor for the actor.
       @param actor actor controller
    */
    public void visitActor(ActorController actor) {
        // Actors get no editor of their own; they open the class editor, which accepts them as
        // ClassController.
        visitClass(actor);
    }

    /**
      Creates an editor for associations
      @param association association controller
    */
    public void visitAssociation(AssociationController association) {
            show(new AssociationEditor(association));
    }

    /** 
      Calls
      visitAssociation(AssociationController ac)
      @param associationEnd association end
     */
    public void visitAssociationEnd(AssociationEndController associationEnd) {
        // Association ends have no editor of their own; the owning association's editor is opened
        // instead.
        visitAssociation(associationEnd.getAssociation());
    }

    /**
      Creates an editor for an associationrole
      @param associationRole associationrole controller
    */
    public void visitAssociationRole(AssociationRoleController associationRole) {
        show(new AssociationRoleEditor(associationRole));
    }

    /**
      Calls
      visitAssociationRole(AssociationRoleController arc)
      @param associationEndRole associationend role class
    */
    public void visitAssociationEndRole(AssociationEndRoleController associationEndRole) {
        // The association of an end role must be an AssociationRoleController, or this cast throws
        // ClassCastException.
        visitAssociationRole((AssociationRoleController)associationEndRole.getAssociation());
    }

    /**
      Visits the owner of the attribute, or creates an
      attribute editor if it has no owner but association ends
      @param attribute attribute controller
    */
    public void visitAttribute(AttributeController attribute) {
        // An owned attribute is edited in its owner's editor, by dispatching to the owner's visit
        // method.
        if (attribute.getOwner()!=null) {
            attribute.getOwner().visit(this);
        }
        else {
            // An attribute with neither an owner nor association ends opens nothing.
            if (!attribute.associationEnd.isEmpty())
                show(new AttributeEditor(attribute));
        }
    }

    /**
     * attribute link controller
     *
     * @param attrl attribute link controller
     */
    public void visitAttributeLink(AttributeLinkController attrl) {
        // An object value opens an object editor. Any other value must be a DataValueController,
        // or the cast throws.
        if (attrl.getValue() instanceof ObjectController) {
            show(new ObjectEditor((ObjectController)attrl.getValue()));
        }
        else {
            ((DataValueController)attrl.getValue()).visit(this);
        }
    }





    /**
      Creates an editor for bindings
      @param binding binding controller
      @see BindingController
    */
    public void visitBinding(BindingController binding) {
            show(new BindingEditor(binding));
    }

    /**
     * Call event controller
     *
     * @param callEvent call event controller
     */
    public void visitCallEvent(CallEventController callEvent) {
            // Call events have no dedicated editor and fall back to BasicEditor.
            visitController(callEvent);
    }

    /**
      Creates an editor for a class controller
      @param classifier classifier controller
     */
    public void visitClass(ClassController classifier) {
        show(new ClassEditor(classifier));
    }

    /**
      Creates an editor for a classifier in state controller
      @param classifierInState classifier in state controller
     */
    public void visitClassifierInState(ClassifierInStateController classifierInState) {
         show(new ClassifierInStateEditor(classifierInState));
    }

    /**
      Creates an editor for a classifier role controller
      @param classifierRole classifierrole controller
     */
    public void visitClassifierRole(ClassifierRoleController classifierRole) {
        show(new ClassifierRoleEditor(classifierRole));
    }

    /**
      Creates a comment editor
      @param comment comment controller
      @see CommentController
    */
    public void visitComment(CommentController comment) {
            show(new NoteEditor(comment));
    }

    /**
       Visits the component controller as a classifier.
       @param component component controller
    */
    public void visitComponent(ComponentController component) {
        visitClassifier(component);
    }

    /**
      Composite states have no editor.
      @param composite composite state controller
      @see CompositeStateController
    */
    public void visitCompositeState(CompositeStateController composite) {
    }
    /**
       Creates a default editor.
       @param controller implements the controller interface
    */
    public void visitController(Controller controller) {
        show(new BasicEditor(controller));
    }

    /**
      Creates an editor for constraints
      @param constraint constraint controller
    */
    public void visitConstraint(ConstraintController constraint) {
        show(new ConstraintEditor(constraint));
    }

    /**
      Creates an editor for datatypes
      @param dataType data type controller
    */
    public void visitDataType(DataTypeController dataType) {
        show(new DataTypeEditor(dataType));
    }

    /**
      Dependency controller
      @param dependency dependency controller
     */
    public void visitDependency(DependencyController dependency) {
            // Dependencies fall back to BasicEditor.
            visitController(dependency);
    }

    /**
     *   Visits the diagram controller
     *        @param dc diagram controller
     *
     */
    public void visitDiagram(DiagramController dc) {
        // Diagrams fall back to BasicEditor.
        visitController(dc);
    }


    /**
     * element ownership controller
     *
     * @param eoc element ownership controller
     */
    public void visitElementOwnership(ElementOwnershipController eoc) {
    }


    /** visits event controller
     */
    public void visitEvent(EventController ec) {

    }

    /**
     * Feature controller
     *
     * @param feature feature controller
     */
    protected void visitFeature(FeatureController feature) {
    }

    /** visits generalization controller
     *  @param generalization generalization controller
     */
    public void visitGeneralization(GeneralizationController generalization) {
        show(new GeneralizationEditor(generalization));
    }

    /**
       Guard Controller
       @param controller guard controller
     */
    public void visitGuard(GuardController controller) {
    }

    /**
      Creates an editor for interfaces
      @param iface interface controller
    */
    public void visitInterface(InterfaceController iface) {
            show(new InterfaceEditor(iface));
    }

    /**
     * Link controller
     *
     * @param link link controller
     */
    public void visitLink(LinkController link) {
        show(new LinkEditor(link));
    }

    /**
      Creates an editor for messages
      @param message message controller
     */
    public void visitMessage(MessageController message) {
        show(new MessageEditor(message));
    }

    /**
      Creates an editor for methods
      @param method method controller
    */
    public void visitMethod(MethodController method) {
        show(new MethodEditor(method));
    }
    /**
       Creates an editor for models
       @param controller model controller
    */
    public void visitModel(ModelController controller) {
        // A model opens the package editor, since ModelController is accepted where a
        // PackageController is expected.
        visitPackage(controller);
    }


    /**
     * Fallback for model elements without a dedicated editor; it shows the same BasicEditor as
     * visitController.
     */
    protected void visitModelElement(Controller modelElement) {
        show(new BasicEditor(modelElement));
    }

    /**
       Shows a transformation chooser for the namespace
       @param modelElement namespace controller
     */
    protected void visitNamespace(Controller modelElement) {
        // Opens a transformation chooser rather than an editor. The controller must be a
        // NamespaceController, or the cast throws.
        show(new TransformationChooser((NamespaceController)modelElement));
    }

    /**
      Creates an editor for objects
      @param object object controller
      @see ObjectController
    */
    public void visitObject(ObjectController object) {
            show(new ObjectEditor(object));
    }

    /** visits the object flow controller
     * @param ofsc object flow state controller
     */
    public void visitObjectFlowState(ObjectFlowStateController ofsc) {
        show(new ObjectFlowStateEditor(ofsc));
    }

    /**
      Creates an editor for operations
      @param operation operation controller
    */
    public void visitOperation(OperationController operation) {
            show(new OperationEditor(operation));
    }
    /**
       Creates an editor for packages
       @param pc package controller
    */
    public void visitPackage(PackageController pc) {
        show(new PackageEditor(pc));
    }



    /** Shows the operation editor of the operation owning the parameter.
    @param  parameter parameter controller
    @see ParameterController
    */
    public void visitParameter(ParameterController parameter) {
        // Parameters are edited through their owning operation's editor.
        BehavioralFeatureController behavioralFeatureController =
            parameter.getBehavioralFeature();
        // If the behavioral feature is not an OperationController, or is null, nothing is shown.
        if (behavioralFeatureController instanceof OperationController)
            show(new OperationEditor(
                (OperationController)behavioralFeatureController));
    }

    /**
       Creates an editor for pattern occurrence controllers
       @param patternOccurrence pattern occurrence controller
    */
    public void visitPatternOccurrence(
        PatternOccurrenceController patternOccurrence) {
            show(new PatternOccurrenceEditor(patternOccurrence));
    }

    /** pseudo state controller
     * @param psc pseudo state controller
     *
     */
    public void visitPseudoState(PseudoStateController psc) {
    }

    /**
     * Reception controller
     *
     * @param rc reception controller
     */
    public void visitReception(ReceptionController rc) {
            show(new ReceptionEditor(rc));
    }

    /**
      Creates an editor for Signals
      @param signal signal controller
    */
    public void visitSignal(SignalController signal) {
        show(new SignalEditor(signal));
    }

    /**
      Creates an editor for states
      @param state state controller
    */
    public void visitSimpleState(SimpleStateController state) {
             show(new StateEditor(state));
    }
    /**
     * Statemachine controller
     *
     * @param controller statemachine controller
     */
    public void visitStateMachine(StateMachineController controller) {
    }

    /**
      Creates an editor for stereotypes
      @param stereotype stereotype controller
    */
    public void visitStereotype(StereotypeController stereotype) {
            show(new StereotypeEditor(stereotype));
    }

    /** tagged value controller
     *
     * @param tv tagged value controller
     */
    public void visitTaggedValue(TaggedValueController tv) {
    }

    /** 
      Creates an editor for transitions
      @param transitionController transition controller
    */
    public void visitTransition(TransitionController transitionController) {
            show(new TransitionEditor(transitionController));
    }

    /**
      Shows the class editor for the use case
      @param useCase use case controller
     */
    public void visitUseCase(UseCaseController useCase) {
        // Use cases reuse the class editor, like actors.
        visitClass(useCase);
    }
}
