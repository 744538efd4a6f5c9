/*
 * Builds the right-click popup menus for UML model elements, one dispatch method per element kind.
 * Each method first asks the method for a more general kind for a base menu and casts it to
 * JPopupMenu, then appends items; dispatchModelElement supplies the root items Edit, Copy
 * reference, Delete and Bind. Many item listeners create an element with
 * Repository.createModelElement and link it with Repository.addAssociation, passing the
 * association end, the owning side and the new element, in that order. The instance field
 * copyCache is set by Copy reference and read by the drop items. Whether a drop item is enabled is
 * fixed when its menu is built.
 */
package umlaut.ui.treeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import umlaut.ui.console.Console;
import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.ActionStateController;
import umlaut.ui.controllers.ActorController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.BehavioralFeatureController;
import umlaut.ui.controllers.BindingController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DataTypeController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.EnumerationLiteralController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.InterfaceController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.MethodController;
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
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.datatypes.DiagramKind;
import umlaut.ui.datatypes.PseudoStateKind;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.classDiagram.ClassDiagram;
import umlaut.ui.diagrams.sequenceDiagram.ActionUtilities;
import umlaut.ui.diagrams.sequenceDiagram.SequenceDiagram;
import umlaut.ui.diagrams.stateChartDiagram.StateChartDiagram;
import umlaut.ui.editors.BindingEditor;
import umlaut.ui.editors.EditorVisitor;
import umlaut.ui.editors.OclDialogs;
import umlaut.ui.editors.PackageImporter;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.interpreter.InterpreterUtility;
import umlaut.ui.interpreter.UmlautConfiguration;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.repository.Repository;
import umlaut.ui.transformation.TransformationUtility;
import umlaut.ui.visitors.DefaultDispatcher;

import unnamed.Main;

/**
 * Extends DefaultDispatcher. The general-kind methods called here but not declared here
 * (dispatchFeature, dispatchGeneralizableElement, dispatchState, dispatchInstance) are therefore
 * inherited. Every dispatch method returns its menu as Object, so each caller casts the result
 * back to JPopupMenu before adding items. Because copyCache is an instance field, a reference
 * copied through one PopupVisitor is only visible to menus built by that same instance.
 */
public class PopupVisitor extends DefaultDispatcher {
    /**
     * Association-end menu: the root model-element items plus New Qualifier.
     */
    public Object dispatchAssociationEnd(final AssociationEndController aEnd) {
        JPopupMenu menu = (JPopupMenu) dispatchModelElement(aEnd);

        JMenuItem item = null;

        item = new JMenuItem("New Qualifier"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    AttributeController attribute = 
                        (AttributeController) Repository.createModelElement(ClassList.ATTRIBUTE);
                    // The qualifier is a fresh attribute added to this end's qualifier
                    // association, with the end as the owning side.
                    Repository.addAssociation(aEnd.qualifier, aEnd, attribute);
                }
            }
        );
        return menu;
    }               

    /**
     * Behavioral-feature menu, built on the feature menu. dispatchOperation extends it, so
     * operations get New Parameter and Attach StateMachine as well.
     */
    public Object dispatchBehavioralFeature(final BehavioralFeatureController aBehavioralFeature) {
       JPopupMenu menu = (JPopupMenu) dispatchFeature(aBehavioralFeature);

        JMenuItem item = null;

        item = new JMenuItem("New Parameter"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    ParameterController paramCtrl = 
                        (ParameterController) Repository.createModelElement(ClassList.PARAMETER);
                    // Each click appends one more parameter to the feature's parameter
                    // association. Parameters are not reused or checked for duplicates here.
                    Repository.addAssociation(
                        aBehavioralFeature.parameter, aBehavioralFeature, paramCtrl
                    );
                }
            }
        );

        item = new JMenuItem("Attach StateMachine"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    StateMachineController stateMachineController = 
                        (StateMachineController) Repository.createModelElement(ClassList.STATE_MACHINE);
                    // The feature becomes the state machine's context. When a chart diagram is
                    // attached later, dispatchStateMachine sees a BehavioralFeatureController
                    // context and puts the diagram in the package of the feature's owner.
                    Repository.addAssociation(stateMachineController.context, stateMachineController, aBehavioralFeature);

                    CompositeStateController topState = 
                        (CompositeStateController) Repository.createModelElement(ClassList.COMPOSITE_STATE);
                    // Each state machine made from these menus gets a composite top state named
                    // topState. dispatchStateMachine reads getTop().getSubstates() to decide
                    // whether New Transition is enabled, so this is the state it inspects.
                    topState.setName("topState");
                    Repository.addAssociation(stateMachineController.top, 
                    stateMachineController, topState);
                }
            }
        );

        return menu;
    }

    /**
     * Classifier menu, built on the generalizable-element menu. It has feature creation items,
     * then attachment items, with a separator before each group. dispatchDataType, and through it
     * dispatchEnumeration, return this same menu, and dispatchClassifierRole extends it.
     */
    public Object dispatchClassifier(final ClassifierController aClassifier) {
        JPopupMenu menu = (JPopupMenu) dispatchGeneralizableElement(aClassifier);

        JMenuItem item = null;

        // separator
        menu.addSeparator();

        item = new JMenuItem("New Attribute"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    AttributeController attribute = 
                        (AttributeController) Repository.createModelElement(ClassList.ATTRIBUTE);
                    // Attributes, operations, methods and receptions all go into the same feature
                    // association of the classifier. Only the ClassList constant and the
                    // controller type differ between these four items.
                    Repository.addAssociation(aClassifier.feature, aClassifier, attribute);
                }
            }
        );

        item = new JMenuItem("New Operation"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    OperationController operation = 
                        (OperationController) Repository.createModelElement(ClassList.OPERATION);
                    Repository.addAssociation(aClassifier.feature, aClassifier, operation);
                }
            }
        );

        item = new JMenuItem("New Method"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    MethodController method = 
                        (MethodController) Repository.createModelElement(ClassList.METHOD);
                    Repository.addAssociation(aClassifier.feature, aClassifier, method);
                }
            }
        );

        item = new JMenuItem("New Reception"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    ReceptionController reception = 
                        (ReceptionController) Repository.createModelElement(ClassList.RECEPTION);
                    Repository.addAssociation(aClassifier.feature, aClassifier, reception);
                }
            }
        );
        menu.addSeparator();

        item = new JMenuItem("Attach StateMachine"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    StateMachineController stateMachineController = 
                        (StateMachineController) Repository.createModelElement(ClassList.STATE_MACHINE);
                    // Here the classifier is the context. A chart diagram attached later to this
                    // machine is therefore owned by the classifier's own package.
                    Repository.addAssociation(stateMachineController.context, stateMachineController, aClassifier);

                    CompositeStateController topState = 
                        (CompositeStateController) Repository.createModelElement(ClassList.COMPOSITE_STATE);
                    topState.setName("topState");
                    Repository.addAssociation(stateMachineController.top, 
                    stateMachineController, topState);
                }
            }
        );

        item = new JMenuItem("Attach Collaboration"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    CollaborationController collaboration = (CollaborationController)
                        Repository.createModelElement(ClassList.COLLABORATION);
                    // The collaboration is owned by the classifier's namespace, not by the
                    // classifier. It points back to the classifier through a second association,
                    // representedClassifier.
                    NamespaceController namespace = aClassifier.getNamespace();
                    Repository.addAssociation(namespace.ownedElement, namespace, collaboration);
                    Repository.addAssociation(collaboration.representedClassifier, 
                        collaboration, aClassifier);
                }
            }
        );

        return menu;
    }

    /**
     * Classifier-role menu: the full classifier menu, so a role also offers New Attribute, New
     * Operation and the attach items, plus one drop item for a base classifier.
     */
    public Object dispatchClassifierRole(final ClassifierRoleController aClassifierRole) {
        JPopupMenu menu = (JPopupMenu) dispatchClassifier(aClassifierRole);

        JMenuItem item = null;
        menu.addSeparator();
        item = new JMenuItem("Drop the base reference"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                  // The listener reads copyCache when clicked, not when the menu was built. The
                  // cast relies on the field still holding a classifier at that moment.
                  aClassifierRole.addBase((ClassifierController) copyCache);
                }
            }
        );
        // The item starts disabled and is enabled only if copyCache holds a ClassifierController
        // while the menu is being built. Copying another element afterwards does not change a menu
        // that is already open.
        item.setEnabled(false);
        if((copyCache != null) && (copyCache instanceof ClassifierController)) {
                item.setEnabled(true);
        }
        return menu;
    }

    /**
     * Composite-state menu, built on the state menu. Every item creates one new substate with a
     * placeholder name and adds it to this composite's substate association.
     */
    public Object dispatchCompositeState(final CompositeStateController compo) {
        JPopupMenu menu = (JPopupMenu) dispatchState(compo);

        JMenuItem item = null;

        item = new JMenuItem("New Simple SubState"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    SimpleStateController simpleState = 
                        (SimpleStateController) Repository.createModelElement(ClassList.SIMPLE_STATE);
                    // Placeholder name only; the user renames the state through Edit. Several
                    // substates created this way share the same name.
                    simpleState.setName("a_UML_SIMPLE_STATE");
                    Repository.addAssociation(compo.substate, compo, simpleState);
                }
            }
        );
        
        item = new JMenuItem("New Composite SubState"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    CompositeStateController compositeState = 
                        (CompositeStateController) Repository.createModelElement(ClassList.COMPOSITE_STATE);
                    compositeState.setName("a_UML_COMPOSITE_STATE");
                    Repository.addAssociation(compo.substate, compo, compositeState);
                }
            }
        );
  
       item = new JMenuItem("New Initial SubState"); menu.add(item);
       item.addActionListener(new ActionListener() { 
           public void actionPerformed(ActionEvent e) {
               PseudoStateController pseudoState =
                   (PseudoStateController) Repository.createModelElement(ClassList.PSEUDO_STATE);
               pseudoState.setName("a_UML_PSEUDO_STATE");
               // All six pseudo-state items create the same element type with the same placeholder
               // name. Only the PseudoStateKind differs: INITIAL, FINAL, BRANCH, SHALLOW_HISTORY,
               // FORK or JOIN. The kind is set before the state joins the composite.
               pseudoState.setKind(PseudoStateKind.INITIAL);
               Repository.addAssociation(compo.substate, compo, pseudoState);
          }
       });

       item = new JMenuItem("New Final SubState"); menu.add(item);
       item.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              PseudoStateController pseudoState =
                  (PseudoStateController) Repository.createModelElement(ClassList.PSEUDO_STATE);
              pseudoState.setName("a_UML_PSEUDO_STATE");
              pseudoState.setKind(PseudoStateKind.FINAL);
              Repository.addAssociation(compo.substate, compo, pseudoState);
          }
       });

       item = new JMenuItem("New Branch SubState"); menu.add(item);
       item.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              PseudoStateController pseudoState =
                  (PseudoStateController) Repository.createModelElement(ClassList.PSEUDO_STATE);
              pseudoState.setName("a_UML_PSEUDO_STATE");
              pseudoState.setKind(PseudoStateKind.BRANCH);
              Repository.addAssociation(compo.substate, compo, pseudoState);
          }
       });


      item = new JMenuItem("New Shallow History SubState"); menu.add(item);
      item.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
             PseudoStateController pseudoState =
                 (PseudoStateController) Repository.createModelElement(ClassList.PSEUDO_STATE);
              pseudoState.setName("a_UML_PSEUDO_STATE");
              pseudoState.setKind(PseudoStateKind.SHALLOW_HISTORY);
              Repository.addAssociation(compo.substate, compo, pseudoState);
          }
      });

      item = new JMenuItem("New Fork SubState"); menu.add(item);
      item.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              PseudoStateController pseudoState =
                  (PseudoStateController) Repository.createModelElement(ClassList.PSEUDO_STATE);
              pseudoState.setName("a_UML_PSEUDO_STATE");
              pseudoState.setKind(PseudoStateKind.FORK);
              Repository.addAssociation(compo.substate, compo, pseudoState);
          }
      });


      item = new JMenuItem("New Join SubState"); menu.add(item);
      item.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            PseudoStateController pseudoState = 
                    (PseudoStateController) Repository.createModelElement(ClassList.PSEUDO_STATE);
              pseudoState.setName("a_UML_PSEUDO_STATE");
              pseudoState.setKind(PseudoStateKind.JOIN);
              Repository.addAssociation(compo.substate, compo, pseudoState);
          }
      });

        item = new JMenuItem("New Action SubState"); menu.add(item);
        item.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent e) { 
                // Action states and object flow states go into the same substate association as
                // ordinary states. The composite therefore also contains activity-style states.
                ActionStateController actionState =
                    (ActionStateController) Repository.createModelElement(ClassList.ACTION_STATE);
                    actionState.setName("a_UML_ACTION_STATE");
                    Repository.addAssociation(compo.substate, compo, actionState);
                }
        });

        item = new JMenuItem("New Object Flow SubState"); menu.add(item);
        item.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent e) {
                ObjectFlowStateController objectFlowState = (ObjectFlowStateController)
                    Repository.createModelElement(ClassList.OBJECT_FLOW_STATE);
                    objectFlowState.setName("a_UML_OBJECT_FLOW_STATE");
                    Repository.addAssociation(compo.substate, compo, objectFlowState);
                }
        });
        return menu;
    }

    /**
     * Collaboration menu, built on the namespace menu, so Import Package comes first. It then adds
     * roles, interactions and a collaboration diagram.
     */
    public Object dispatchCollaboration(final CollaborationController collaboration) {
        JPopupMenu menu = (JPopupMenu) dispatchNamespace(collaboration);

        JMenuItem item = null;
        menu.addSeparator();

        item = new JMenuItem("New ClassifierRole"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    ClassifierRoleController classifierRole = 
                        (ClassifierRoleController) Repository.createModelElement(ClassList.CLASSIFIER_ROLE);
                    // Roles are owned through the general ownedElement association. Interactions
                    // use the collaboration's dedicated interaction association instead.
                    Repository.addAssociation(collaboration.ownedElement, collaboration, classifierRole);
                }
            }
        );

        item = new JMenuItem("New Interaction"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    InteractionController interaction =
                        (InteractionController) Repository.createModelElement(ClassList.INTERACTION);
                    Repository.addAssociation(collaboration.interaction, collaboration, interaction);
                }
            }
        );

        menu.addSeparator();
        item = new JMenuItem("Attach Collaboration Diagram"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    DiagramController diagram  = (DiagramController)
                        Repository.createModelElement(ClassList.DIAGRAM);
                    // The kind is set before the diagram is linked and its view fetched. This is
                    // the same order the package's diagram items use.
                    diagram.setKind(DiagramKind.COLLABORATION);
                    Repository.addAssociation(diagram.model, diagram, collaboration);
                    // The diagram's model end points at the collaboration, but the diagram itself
                    // is owned by the collaboration's package. The package, not the collaboration,
                    // lists it.
                    NamespaceController namespace = collaboration.getPackage();
                    Repository.addAssociation(namespace.ownedElement, namespace, diagram);
                    // The new diagram's view opens straight away, so no separate Show is needed.
                    diagram.getDiagram().setVisible(true);
                }
            }
        );

        return menu;
    }

    /**
     * Constraint menu: the root items plus an Ocl Tools submenu.
     */
    public Object dispatchConstraint(final ConstraintController constraint) {
        JPopupMenu menu = (JPopupMenu) dispatchModelElement(constraint);

        JMenu ctrtools = new JMenu("Ocl Tools");  menu.add(ctrtools);
        JMenuItem item = null;
        item = new JMenuItem("Parse"); ctrtools.add(item);
        // Each tool is enabled only when the configuration lists its command path, here OCL then
        // PARSE. A disabled Swing menu item fires no action event, so the listener runs only when
        // the command is available.
        item.setEnabled(UmlautConfiguration.isAvailableCommand(new String[]{"OCL", "PARSE"}) );
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    OclDialogs.showParsingDialog(constraint);
                }
            }
        );

        item = new JMenuItem("To Eiffel"); ctrtools.add(item);
        item.setEnabled(UmlautConfiguration.isAvailableCommand(new String[]{"OCL", "EIFFEL"}) );
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Same gating as Parse, but with the path OCL, EIFFEL. The dialog shows code
                    // generated from this constraint.
                    OclDialogs.showGeneratedCode(constraint);
                }
            }
        );
        return menu;
    }

    /**
     * Data types get exactly the classifier menu. dispatchEnumeration goes through this method, so
     * it also starts from the classifier menu.
     */
    public Object dispatchDataType(DataTypeController dataType) {
        return dispatchClassifier(dataType);
    }
    
    /**
     * Diagram menu: the root items, an optional drop item, Show, an optional Autosize and Hide.
     */
    public Object dispatchDiagram(final DiagramController diagram) {
        JPopupMenu menu = (JPopupMenu) dispatchModelElement(diagram);

        // Enable Drop command only if the copied element can be dropped on this diagram
        JMenuItem item = null;
        if((copyCache != null) && (DiagramUtilities.isAcceptableDrop(diagram, copyCache))) {
            // When the drop is accepted, the item is followed by a separator that sets it apart
            // from Show and Hide. When the check fails, neither the item nor the separator is
            // added.
            item = new JMenuItem("Drop reference"); menu.add(item);
            menu.addSeparator();
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The copied element is placed at the fixed position (10, 10). Its
                    // presentation in this diagram is then looked up and renamed to the element's
                    // name, so addElement must run before getPresentation.
                    DiagramUtilities.addElement(diagram, copyCache, 10, 10);
                    copyCache.getPresentation(diagram).setName(copyCache.getName());
                }
            });
        }

        item = new JMenuItem("Show"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Show and Hide only toggle the visibility of this diagram's view. The model
                    // is not changed.
                    diagram.getDiagram().setVisible(true);
                }
            }
        );
        // Autosize is offered only when the view is a ClassDiagram at the time the menu is built.
        // The cast in its listener relies on that check.
        if(diagram.getDiagram() instanceof ClassDiagram) {
            item = new JMenuItem("Autosize elements"); menu.add(item);
            item.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        ((ClassDiagram) diagram.getDiagram()).autosizeAllComponents();
                    }
                }
            );
            
        }
        item = new JMenuItem("Hide"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    diagram.getDiagram().setVisible(false);
                }
            }
        );
        return menu;
    }
    
    /**
     * Enumeration menu: the classifier menu obtained through dispatchDataType, plus Add
     * Enumeration Literal.
     */
    public Object dispatchEnumeration(final EnumerationController controller) {
        JPopupMenu menu = (JPopupMenu) dispatchDataType(controller);

        JMenuItem item = null;
        item = new JMenuItem("Add Enumeration Literal"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    EnumerationLiteralController literal = 
                        (EnumerationLiteralController) Repository.createModelElement(ClassList.ENUMERATION_LITERAL);
                        // Each literal gets the same placeholder name and is appended to the
                        // enumeration's literal association.
                        literal.setName("a_UML_ENUMRATION_LITERAL");
                        Repository.addAssociation(controller.literal, controller, literal);
                }
            }
        );
        return menu;
    }
    
    /**
     * Interaction menu: the root items, an optional BCG export, New Message and Draw as scenario.
     */
    public Object dispatchInteraction(final InteractionController interaction) {
        JPopupMenu menu = (JPopupMenu) dispatchModelElement(interaction);

        JMenuItem item = null;
        
        // bcg commands
        if (UmlautConfiguration.isAvailableCommand(new String[]{"BCG"})) {
            // The export item exists only when the configuration lists the BCG command. Without
            // it, the menu continues directly with the separator below.
            item = new JMenuItem("Export in BCG"); menu.add(item);
            item.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Main.chooser is a single shared file chooser. Its filter is reset to the
                        // default before each save dialog.
                        Main.chooser.setDefaultFileFilter();
                        int returnVal = Main.chooser.showSaveDialog(Main.chooser);
                        // Only an approved save dialog proceeds. Any other result writes
                        // nothing. The command line has the form "BCG <path> <externalId>".
                        if(returnVal == JFileChooser.APPROVE_OPTION) {
                            String fileName = Main.chooser.getSelectedFile().getPath();
                            UmlautOutputFilter.println("BCG "+fileName+" "+interaction.getExternalId());
                        }
                    }
                }
            );
        }
                                                          

        menu.addSeparator();
        item = new JMenuItem("New Message"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    MessageController message =
                        (MessageController) Repository.createModelElement(ClassList.MESSAGE);
                    // The new message joins the interaction with no sender, activator or
                    // predecessor. These are set through the message's own menu or its editor.
                    Repository.addAssociation(interaction.message, interaction, message);
                }
            }
        );
        menu.addSeparator();
        item = new JMenuItem("Draw as scenario"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                   DiagramController diagram  = (DiagramController)
                        Repository.createModelElement(ClassList.DIAGRAM);
                    // The SEQUENCE kind is set first. The cast to SequenceDiagram further down
                    // relies on the view matching this kind.
                    diagram.setKind(DiagramKind.SEQUENCE);
                    Repository.addAssociation(diagram.model, diagram, interaction);
                    // The diagram is owned by the package of the collaboration that holds this
                    // interaction. Its model end points at the interaction itself.
                    NamespaceController namespace = interaction.getCollaboration().getPackage();
                    Repository.addAssociation(namespace.ownedElement, namespace, diagram);
                    ((SequenceDiagram) diagram.getDiagram()).drawScenario(interaction);
                    // drawScenario has already filled the view from the interaction's messages, so
                    // the window opens with the scenario drawn.
                    diagram.getDiagram().setVisible(true);
                }
            }
        );

        return menu;
    }
    
    /**
     * Message menu: the root items plus items for building message sequences around this message
     * and for dropping copied references onto it.
     */
    public Object dispatchMessage(final MessageController node) {
        JPopupMenu menu = (JPopupMenu) dispatchModelElement(node);

        JMenuItem item = null;
        menu.addSeparator();

        item = new JMenuItem("Activate a new message"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    MessageController msg =
                        (MessageController) Repository.createModelElement(ClassList.MESSAGE);
                    MessageController anchor =  node;
                    InteractionController interaction = anchor.getInteraction();
                    // Activation nests a call. The new message is activated by this message and is
                    // sent by this message's receiver, so it starts where this message arrived.
                    // For example, if A sends m1 to B, the new message is sent by B with m1 as
                    // activator.
                    Repository.addAssociation(msg.activator, msg, anchor);
                    Repository.addAssociation(interaction.message, interaction, msg);
                    Repository.addAssociation(msg.sender, msg, anchor.getReceiver());
                }
            }
        );

        item = new JMenuItem("Add a successor message"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    MessageController msg =
                        (MessageController) Repository.createModelElement(ClassList.MESSAGE);
                    MessageController anchor =  node;
                    InteractionController interaction = anchor.getInteraction();
                    // A successor continues the same flow. It has this message as its predecessor
                    // and the same sender. When this message has an activator, the successor
                    // shares it; otherwise the successor gets no activator.
                    Repository.addAssociation(msg.predecessor, msg, anchor);
                    Repository.addAssociation(interaction.message, interaction, msg);
                    Repository.addAssociation(msg.sender, msg, anchor.getSender());
                    if (anchor.getActivator() != null)
                        Repository.addAssociation(msg.activator, msg, anchor.getActivator());
                }
            }
        );

        menu.addSeparator();
        item = new JMenuItem("Drop Action reference"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                  // The copied action becomes this message's action. The cast relies on copyCache
                  // still holding an ActionController when the item is clicked.
                  node.setAction((ActionController) copyCache);
                }
            }
        );
        // Enabled only if copyCache holds an ActionController while the menu is being built.
        item.setEnabled(false);
        if((copyCache != null) && (copyCache instanceof ActionController)) {
            item.setEnabled(true);
        }

        item = new JMenuItem("Drop reference as Successor"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    MessageController aMessage = (MessageController) copyCache;
                    MessageController anchor = node;
                    // Note the direction. This message is added as predecessor of the copied
                    // message, which makes the copied message a successor of this one.
                    Repository.addAssociation(aMessage.predecessor, aMessage, anchor);
                }
            }
        );
        // Enabled only if copyCache holds a MessageController while the menu is being built. The
        // cast in the listener relies on this.
        item.setEnabled(false);
        if((copyCache != null) && (copyCache instanceof MessageController)) {
            item.setEnabled(true);
        }
        
        return menu;
    }

     /**
      * Root menu: a new JPopupMenu holding Edit, Copy reference, Delete and Bind. The other
      * element menus in this class build on it, either directly or through dispatchNamespace.
      */
     protected Object dispatchModelElement(final Controller ctrl) {
        JPopupMenu menu = new JPopupMenu();
         
        JMenuItem item = null;

        item = new JMenuItem("Edit"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The controller is handed the shared static editorVisitor. This lets it open
                    // the editor matching its own kind.
                    ctrl.visit(editorVisitor);
                }
            }
        );

        item = new JMenuItem("Copy reference"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Only the reference is stored; the element is not duplicated. It stays in
                    // this PopupVisitor until the next Copy reference and is read by the drop
                    // items of later menus.
                    copyCache = ctrl;
                }
            }
        );

        item = new JMenuItem("Delete"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Deletion goes through the repository only when isDeletable() returns true.
                    // Otherwise a dialog asks the user to delete the element's outgoing links
                    // first.
                    if (ctrl.isDeletable()) Repository.removeModelElement(ctrl);
                    else JOptionPane.showMessageDialog(null, "Can't delete this element.\nCheck that all links (Associations, Dependencies, Generalizations, Transitions)\nstarting from this element have been deleted.");
                }
            }
        );

        // Binding
        item = new JMenuItem("Bind"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // A binding is created only when ctrl's requirement collection is empty. The
                    // new binding takes ctrl as client, and then an editor opens on it. A
                    // non-empty collection shows the quoted OCL rule instead: at most one binding
                    // per client.
                    if (ctrl.requirement.isEmpty()) {
                        BindingController newBind =
                            (BindingController) Repository.createModelElement(ClassList.BINDING);
                        Repository.addAssociation(newBind.client, newBind, ctrl);
                        // call the editor
                        BindingEditor bindingEditor = new BindingEditor(newBind);
                        // The editor is added to the application desktop before it is made
                        // visible.
                        umlaut.ui.desktop.Desktop.add(bindingEditor);
                        bindingEditor.setVisible(true);
                    }
                    else {
                        JOptionPane.showMessageDialog(null, "A ModelElement may participate in at most one Binding as a Client\nBinding.allInstances()->forAll(b1, b2 |\n(b1 <> b2) implies (b1.client <> b2.client))", "Ocl Constraint Violation", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
        );
        return menu;
    }

    /**
     * Namespace menu: the root items plus Import Package. The collaboration and package menus
     * build on it.
     */
    protected Object dispatchNamespace(final NamespaceController node) {
        JPopupMenu menu = (JPopupMenu) dispatchModelElement(node);

        // Actions on namespace: Import
        JMenuItem item = null;

        item = new JMenuItem("Import Package..."); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The importer is created for this namespace and not kept. Whatever it does is
                    // started by its constructor.
                    new PackageImporter(node);
                }
            }
        );
        return menu;
    }

    /**
     * Object menu: the instance menu plus an OCL evaluation dialog for this object.
     */
    public Object dispatchObject(final ObjectController node) {
        JPopupMenu menu = (JPopupMenu) dispatchInstance(node);

        JMenuItem item = null;
        item = new JMenuItem("Evaluate Ocl"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    OclDialogs.showEvaluationDialog(node);
                }
            }
        );
        return menu;
    }
    
    /**
     * Operation menu: the behavioral-feature menu, so it has New Parameter and Attach
     * StateMachine, plus Attach Collaboration.
     */
    public Object dispatchOperation(final OperationController operation) {
        JPopupMenu menu = (JPopupMenu) dispatchBehavioralFeature(operation);

        JMenuItem item = null;
        item = new JMenuItem("Attach Collaboration"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The operation counterpart of the classifier's Attach Collaboration. The
                    // collaboration is owned by the namespace of the operation's owner and linked through
                    // representedOperation.
                    CollaborationController collaboration = (CollaborationController)
                        Repository.createModelElement(ClassList.COLLABORATION);
                    NamespaceController namespace = operation.getOwner().getNamespace();
                    Repository.addAssociation(namespace.ownedElement, namespace, collaboration);
                    Repository.addAssociation(collaboration.representedOperation, 
                        collaboration, operation);
                }
            }
        );
        return menu;
    }

    /**
     * Runs a named transformation on the element with the given external id, then applies the
     * result as interpreter commands. Order matters: snapshot, transform, snapshot, diff. The diff
     * of "original" against "transformed" is what gets executed. Both snapshot names are fixed, so
     * an existing snapshot of the same name is removed first and each run replaces the previous
     * run's snapshots.
     */
    private void doSimpleTransform(String transformName, String targetElement) {
        // Take a snapshot of the original model
        if (TransformationUtility.snapshotExists("original")) 
            TransformationUtility.removeSnapshot("original");

        // This snapshot must be taken before the transform runs, or the diff would have no
        // untouched state to compare against.
        TransformationUtility.takeSnapshot("original", targetElement);

        // Now execute the requested transform
        TransformationUtility.execTransform(transformName,
            targetElement, new String[0]);

        // Take a snapshot of the transformed model
        if (TransformationUtility.snapshotExists("transformed")) 
            TransformationUtility.removeSnapshot("transformed");

        // Taken after the transform, so diffModels compares the same element before and after. The
        // transform itself receives an empty argument array.
        TransformationUtility.takeSnapshot("transformed", targetElement);

        // Now, execute the differences between old element and transformed

        InterpreterUtility.execCommands(TransformationUtility.diffModels("original", "transformed"));
    }


    /**
     * Package menu: the namespace menu, then a Transformation submenu, element creation items,
     * diagram creation items and a pattern occurrence item, in groups separated by separators.
     */
    public Object dispatchPackage(final PackageController aPackage) {
        JPopupMenu menu = (JPopupMenu) dispatchNamespace(aPackage);

        JMenuItem item = null;
        JMenu transform = null;
        // The submenu has three items. They differ only in the transform name passed to
        // doSimpleTransform.
        menu.add(transform = new JMenu("Transformation..."));
        
        item = new JMenuItem("Persistence"); transform.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The transformation engine identifies the package by its external id, not by
                    // the controller object.
                    String targetElement = aPackage.getExternalId();
                    doSimpleTransform("ImplementPersistence", targetElement);
                }
            }
        );

        item = new JMenuItem("Persistence (Shared)"); transform.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String targetElement = aPackage.getExternalId();
                    doSimpleTransform("ImplementSharedPersistence", targetElement);
                }
            }
        );

        item = new JMenuItem("Concurrency"); transform.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String targetElement = aPackage.getExternalId();
                    doSimpleTransform("ImplementConcurrence", targetElement);
                }
            }
        );


        menu.addSeparator();
        item = new JMenuItem("new Action"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // ActionUtilities receives the package and decides what the new action
                    // sequence contains and where it is linked.
                    ActionUtilities.newActionSequence(aPackage);
                }
            }
        );
        item = new JMenuItem("new Actor"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    ActorController actor   = (ActorController)
                        Repository.createModelElement(ClassList.ACTOR);
                    // From here to New Use Case, each item creates one element and adds it to the
                    // package's ownedElement association. Only the ClassList constant and the
                    // controller type change.
                    Repository.addAssociation(aPackage.ownedElement, aPackage, actor);
                }
            }
        );
        item = new JMenuItem("new Class"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    ClassController classController = (ClassController)
                        Repository.createModelElement(ClassList.CLASS);
                    Console.error("Adding association class...");
                    
                    Repository.addAssociation(aPackage.ownedElement, 
                        aPackage, classController);
                }
            }
        );
        item = new JMenuItem("new Collaboration"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    CollaborationController collaboration = (CollaborationController)
                        Repository.createModelElement(ClassList.COLLABORATION);
                    Repository.addAssociation(aPackage.ownedElement, aPackage, collaboration);
                }
            }
        );
        item = new JMenuItem("new DataType"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    DataTypeController dataType = (DataTypeController)
                        Repository.createModelElement(ClassList.DATA_TYPE);
                    Repository.addAssociation(aPackage.ownedElement, aPackage, dataType);
                }
            }
        );
        
        item = new JMenuItem("new Enumeration type"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    EnumerationController dataType = (EnumerationController)
                        Repository.createModelElement(ClassList.ENUMERATION);
                    Repository.addAssociation(aPackage.ownedElement, aPackage, dataType);
                }
            }
        );
        
        item = new JMenuItem("new Interface"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    InterfaceController interfaceController = (InterfaceController)
                        Repository.createModelElement(ClassList.INTERFACE);
                    Repository.addAssociation(aPackage.ownedElement, aPackage, interfaceController);
                }
            }
        );
        item = new JMenuItem("new Note"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    CommentController commentController = (CommentController)
                        Repository.createModelElement(ClassList.COMMENT);
                    Repository.addAssociation(aPackage.ownedElement, aPackage, commentController);
                }
            }
        );
        item = new JMenuItem("new Object"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    ObjectController instanceController = (ObjectController)
                        Repository.createModelElement(ClassList.OBJECT);
                    Repository.addAssociation(aPackage.ownedElement, aPackage, instanceController);
                }
            }
        );
        item = new JMenuItem("new Package"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    PackageController packageController = (PackageController)
                        Repository.createModelElement(ClassList.PACKAGE);
                    Repository.addAssociation(aPackage.ownedElement, aPackage, packageController);
                }
            }
        );
        item = new JMenuItem("new Stereotype"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    StereotypeController stereotypeController = (StereotypeController)
                        Repository.createModelElement(ClassList.STEREOTYPE);
                    Repository.addAssociation(aPackage.ownedElement, aPackage, stereotypeController);
                }
            }
        );
        item = new JMenuItem("new Signal"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    SignalController signalController = (SignalController)
                        Repository.createModelElement(ClassList.SIGNAL);
                    Repository.addAssociation(aPackage.ownedElement, aPackage, signalController);
                }
            }
        );
        item = new JMenuItem("new Use Case"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    UseCaseController useCaseController = (UseCaseController)
                        Repository.createModelElement(ClassList.USE_CASE);
                    Repository.addAssociation(aPackage.ownedElement, aPackage, useCaseController);
                }
            }
        );
        menu.addSeparator();

        item = new JMenuItem("new Use Case Diagram"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    DiagramController diagram = (DiagramController)
                        Repository.createModelElement(ClassList.DIAGRAM);
                    // Use case, class and implementation diagrams get a kind and an owner but no
                    // model element. They are added to the package and their view opens at once.
                    diagram.setKind(DiagramKind.USE_CASE);
                    Repository.addAssociation(aPackage.ownedElement, aPackage, diagram);
                    diagram.getDiagram().setVisible(true);
                }
            }
        );
        item = new JMenuItem("new Class Diagram"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    DiagramController diagram = (DiagramController)
                        Repository.createModelElement(ClassList.DIAGRAM);
                    diagram.setKind(DiagramKind.CLASS);
                    Repository.addAssociation(aPackage.ownedElement, aPackage, diagram);
                    diagram.getDiagram().setVisible(true);
                }
            }
        );
        item = new JMenuItem("new Implementation Diagram"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    DiagramController diagram = (DiagramController)
                        Repository.createModelElement(ClassList.DIAGRAM);
                    diagram.setKind(DiagramKind.IMPLEMENTATION);
                    Repository.addAssociation(aPackage.ownedElement, aPackage, diagram);
                    diagram.getDiagram().setVisible(true);
                }
            }
        );
        item = new JMenuItem("new Sequence Diagram"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    DiagramController diagram = (DiagramController)
                        Repository.createModelElement(ClassList.DIAGRAM);
                    // A sequence diagram needs a model. This item builds a chain: a new
                    // collaboration owned by the package, and a new interaction that belongs to
                    // that collaboration and is the diagram's model.
                    diagram.setKind(DiagramKind.SEQUENCE);

                    CollaborationController collaboration  = (CollaborationController)
                        Repository.createModelElement(ClassList.COLLABORATION);

                    Repository.addAssociation(aPackage.ownedElement, aPackage, collaboration);
                    
                    InteractionController interaction  = (InteractionController)
                        Repository.createModelElement(ClassList.INTERACTION);

                    // The interaction is linked to the diagram and then to its collaboration. An
                    // interaction made here can later be found from the interaction menu through
                    // its collaboration's package.
                    Repository.addAssociation(diagram.model, diagram, interaction);
                    Repository.addAssociation(collaboration.interaction, collaboration, interaction);
                    
                    // The diagram is added to the package last, after its model is wired, and only
                    // then is its view shown.
                    Repository.addAssociation(aPackage.ownedElement, aPackage, diagram);
                    diagram.getDiagram().setVisible(true);
                }
            }
        ); 
        menu.addSeparator();
        item = new JMenuItem("new Pattern Occurrence"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    PatternOccurrenceController occurrence = (PatternOccurrenceController)
                        Repository.createModelElement(ClassList.PATTERN_OCCURRENCE);
                    // The pattern occurrence is owned by the package like the other created
                    // elements.
                    Repository.addAssociation(aPackage.ownedElement, aPackage, occurrence);
                }
            }
        );
        return menu;
    }

    /**
     * Transition menu: the root items plus dropping a copied action as the transition's effect.
     */
    public Object dispatchTransition(final TransitionController node) {
        JPopupMenu menu = (JPopupMenu) dispatchModelElement(node);

        JMenuItem item = null;
        menu.addSeparator();
        item = new JMenuItem("Drop Action reference"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                  // The copied action becomes the effect. The cast relies on copyCache still
                  // holding an ActionController at click time.
                  node.setEffect((ActionController) copyCache);
                }
            }
        );
        // Enabled only if copyCache holds an ActionController while the menu is being built.
        item.setEnabled(false);
        if((copyCache != null) && (copyCache instanceof ActionController)) {
            item.setEnabled(true);
        }
        
        return menu;
    }
    
    /**
     * State-machine menu: the root items plus attaching a state chart diagram and creating
     * transitions.
     */
    public Object dispatchStateMachine(final StateMachineController stateMachine) {
        JPopupMenu menu = (JPopupMenu) dispatchModelElement(stateMachine);

        JMenuItem item = null;
        item = new JMenuItem("Attach StateChart Diagram"); menu.add(item);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    DiagramController diagram =  (DiagramController)
                        Repository.createModelElement(ClassList.DIAGRAM);
                    // The state machine is the diagram's model. The owning namespace is worked out
                    // below from the machine's context.
                    Repository.addAssociation(diagram.model, diagram, stateMachine);
                    diagram.setKind(DiagramKind.STATE_CHART);
                    NamespaceController namespace = null;
                    // The owning package is chosen by context type. A classifier context uses its
                    // own package, and an operation, method or reception context uses its owner's
                    // package; with no context, the namespace of the state machine owns it. The
                    // diagram is named after the context only when there is one.
                    Controller context = stateMachine.getContext();
                    // find the package that will own the diagram:
                    // for a classifier context, its own package
                    if(context instanceof ClassifierController) {
                        namespace = context.getPackage();
                    } 
                    // for an operation, method or reception context, the package of its owner
                    else if(context instanceof BehavioralFeatureController) {
                        namespace = 
                            ((BehavioralFeatureController) context).getOwner().getPackage();
                    }
                    // with no context, the namespace the state machine belongs to
                    else if(context == null)
                        namespace = stateMachine.getNamespace();
                    // name the diagram after its context, if any
                    if(context != null)
                        diagram.setName("State diagram for "
                            +context.getName());
                    // Insert diagram in the model
                    Repository.addAssociation(namespace.ownedElement, namespace, diagram);
                    ((StateChartDiagram) diagram.getDiagram()).initialize();
                    // The chart is initialized above after the diagram has an owner, so its view
                    // is set up before the window opens.
                    diagram.getDiagram().setVisible(true);
                }
            }
        );
        item = new JMenuItem("New Transition"); menu.add(item);
        // The check runs once, at build time. For example, a machine just made by Attach
        // StateMachine has an empty topState, so New Transition is disabled until a substate is
        // added and the menu is opened again.
        if (stateMachine.getTop().getSubstates().size() == 0)
            item.setEnabled(false);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    TransitionController transition =
                        (TransitionController) Repository.createModelElement(ClassList.TRANSITION);
                    // The transition is added only to the machine's transition association. Its
                    // source, target and effect are not set here.
                    Repository.addAssociation(stateMachine.transition, stateMachine, transition);
                }
            }
        );
        return menu;
    }

    
   /********************************************************************** 
    * 
    * Copy / paste model elements.
    *
    * reference of the actual copy model element
    *
    *********************************************************************/
    protected Controller copyCache = null;

    
    /**
     * Static, so one editor visitor is shared by every PopupVisitor. Edit passes it to the
     * controller being edited.
     */
    private static EditorVisitor editorVisitor = new EditorVisitor();
}
