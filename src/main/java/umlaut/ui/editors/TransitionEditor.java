/*
 * Builds a Swing dialog that edits one state machine transition: its source and target states,
 * trigger, guard and effect. The constructor lays out the panel and then calls update to copy the
 * guard text and effect from the controller into the fields. The trigger-type combo box swaps the
 * detail widget held in triggerEvent. doChanges later reads that widget back, picks states by
 * their index in a fresh getAllStates list, builds a new trigger element through Repository and
 * then passes on to BasicEditor.doChanges. Combo indices are tied to the order of combo items and
 * of controller lists, so these orders must stay in step.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import umlaut.ui.controllers.CallEventController;
import umlaut.ui.controllers.ChangeEventController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.EventController;
import umlaut.ui.controllers.FeatureController;
import umlaut.ui.controllers.GuardController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.SignalEventController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StateVertexController;
import umlaut.ui.controllers.TimeEventController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.datatypes.BooleanExpression;
import umlaut.ui.datatypes.TimeExpression;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.BrowserTreeCellRenderer;
import umlaut.ui.treeModel.NodeParser;

/**
 * The transition editor.
 */
public class TransitionEditor extends BasicEditor
{

    /**
     * Class constructor.
     */
    public TransitionEditor(TransitionController ctrl)
    {
        super(ctrl);
        getInternalPane().add(transitionPanel());
        pack();
        // update reads guardField and effectField, so it can only run after transitionPanel has
        // created them; passing the controller as the Observable fills the guard text and effect
        // panel from the current model.
        update(ctrl, null);
    }

    /**
     * Returns the panel displayed.
     */
    private JPanel transitionPanel()
    {

        // The panel is kept in a field and returned; its first row is a two-by-two grid (source,
        // target, trigger type, trigger detail) and its second row stacks the guard and the
        // effect.
        panel = new EditorPanel("Specification");


        panel.setLayout(new GridLayout(2,1));
        Container    transition = new JPanel();
        transition.setLayout(new GridLayout(2,2));
        Container    logic = new JPanel();
        logic.setLayout(new GridLayout(2,1));

        panel.add(transition);
        panel.add(logic);

        // One list of state controllers backs both combo boxes, so each item is a controller and
        // the current source and target are selected by identity with setSelectedItem.
        Vector states = getAllStates();
        BrowserTreeCellRenderer renderer = new BrowserTreeCellRenderer();


        Container sourceBox = Box.createHorizontalBox();
        JLabel sourceLabel = new JLabel("Source");
        sourceLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        
        
        // Source state.

        StateVertexController sourceCtrl = ((TransitionController) controller)
            .getSource();

        sourceState = new JComboBox(states);
        sourceState.setSelectedItem(sourceCtrl);
        sourceState.setRenderer(renderer);

        
        sourceBox.add(sourceLabel);
        sourceBox.add(sourceState);


        // Target state.
        
        
        Container targetBox = Box.createHorizontalBox();
        JLabel targetLabel = new JLabel("Target");
        targetLabel.setHorizontalTextPosition(SwingConstants.RIGHT);


        StateVertexController targetCtrl = ((TransitionController) controller)
            .getTarget();

        targetState = new JComboBox(states);
        targetState.setSelectedItem(targetCtrl);
        targetState.setRenderer(renderer);


        targetBox.add(targetLabel);
        targetBox.add(targetState);

        
        // Trigger type.
        
        
        Container triggerBox = Box.createHorizontalBox();
        JLabel triggerLabel = new JLabel("Trigger");
        triggerLabel.setHorizontalTextPosition(SwingConstants.RIGHT);

        // Combo box to choose between the type of triggers.
        eventType = new JComboBox();

        // The order of these items defines the indices CALL_EVENT=0, SIGNAL_EVENT=1, TIME_EVENT=2,
        // CHANGE_EVENT=3 and NO_EVENT=4, so adding or moving an item requires changing those
        // constants as well.
        eventType.addItem("Call event");
        eventType.addItem("Signal event");
        eventType.addItem("Time event");
        eventType.addItem("Change event");
        eventType.addItem("No trigger");

        triggerBox.add(triggerLabel);
        triggerBox.add(eventType);
        
        // Type of event selected.
        
        // Get the controller corresponding to the trigger of the transition.
        triggerEvent = Box.createHorizontalBox();
        // The initial selection is made before the action listener is attached below, so these
        // setSelectedIndex calls fire nothing and the matching detail widget has to be added here
        // by hand.
        EventController trigger = 
            ((TransitionController) controller).getTrigger();
        // With no trigger, triggerEvent stays empty.
        if (trigger == null) {
            // No trigger to the transition, so select the possibility 
            // "No trigger" in the combo box.
            eventType.setSelectedIndex(NO_EVENT);
        } else if (trigger instanceof CallEventController) {
            // Call event trigger.
            eventType.setSelectedIndex(CALL_EVENT);
            triggerEvent.add(callEventSelection());
        } else if (trigger instanceof ChangeEventController) {
            // Change event trigger.
            eventType.setSelectedIndex(CHANGE_EVENT);
            triggerEvent.add(changeEventSelection());
        } else if (trigger instanceof SignalEventController) {
            // Signal event trigger.
            eventType.setSelectedIndex(SIGNAL_EVENT);
            triggerEvent.add(sendEventSelection());
        } else if (trigger instanceof TimeEventController) {
            // Time event trigger.
            eventType.setSelectedIndex(TIME_EVENT);
            triggerEvent.add(timeEventSelection());
        }
        
        // Add a listening action to the eventType, so that triggerEvent
        // will display the corresponding trigger.
        eventType.addActionListener(new ActionListener() {
            // Each selection change rebuilds triggerEvent so it holds one detail widget, or none
            // for No trigger; doChanges reads that widget as component 0 and casts it according to
            // the selected type.
            public void actionPerformed(ActionEvent evt)
            {
                // remove previous component
                triggerEvent.invalidate();
                triggerEvent.removeAll();
                
                JComboBox cb = (JComboBox)evt.getSource();
                int index = cb.getSelectedIndex();
                switch (index) {
                case -1:
                case CALL_EVENT: 
                    // Call event (also shown when nothing is selected).
                    triggerEvent.add(callEventSelection());
                    break;
                case CHANGE_EVENT: 
                    // Change event trigger.
                    triggerEvent.add(changeEventSelection());
                    break;
                case SIGNAL_EVENT: 
                    // Signal event trigger.
                    triggerEvent.add(sendEventSelection());
                    break;
                case TIME_EVENT: 
                    // Time event trigger.
                    triggerEvent.add(timeEventSelection());
                    break;
                default:
                    // This means that the transition has no trigger.
                    // we do not need to add a component so...
                    break;
                }
                // validate lays out the box again after removeAll and add, and repaint clears the
                // old widget from the screen.
                triggerEvent.validate();

                triggerEvent.repaint();
            }
        });
        
        // Guard of the transition.
        
        
        Container guardBox = Box.createHorizontalBox();

        // Filled by update from the transition's guard and read by doChanges, where empty text
        // removes the guard.
        guardField = new JTextField(50);

        // Create the label.
        JLabel guardLabel = new JLabel("Guard");
        guardLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        guardLabel.setLabelFor(guardField);
        
        guardBox.add(guardLabel);
        guardBox.add(guardField);
        
        // Effect of the transition.
        
        
        Container effectBox = Box.createHorizontalBox();

        // The effect panel shares the transition controller and is refreshed through its own
        // update from both update and doChanges.
        effectField = new ActionSequencePanel(controller);

        // Create the label.
        JLabel effectLabel = new JLabel("Effect");
        effectLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        effectLabel.setLabelFor(effectField);
        
        effectBox.add(effectLabel);
        effectBox.add(effectField);
        

        transition.add(sourceBox);
        transition.add(targetBox);
        transition.add(triggerBox);
        transition.add(triggerEvent);

        logic.add(guardBox);
        logic.add(effectBox);

        return panel;
    }

    /**
     * Returns the context classifier.
     */
    protected Controller getContext()
    {
        // Without a state machine there is no context and null is returned. If the state machine's
        // context is an operation owned by class C, the result is C; any other context is returned
        // unchanged.
        StateMachineController sm = ((TransitionController ) controller)
            .getStateMachine();
        if (sm == null) {
            return null;
        } else {
            // The state machine of an operation or reception takes the classifier that owns it.
            Controller context = sm.getContext();
            return context instanceof FeatureController
                ? ((FeatureController) context).getOwner() : context;
        }
    }


    /**
     * call event combo box.
     */
    protected JComboBox callEventSelection()
    {
        // Combo entries are display strings of the context classifier's operations in
        // getOperations order, and doChanges maps the selected index back through the same vector.
        // Example: operations [f, g] with the trigger calling g leaves i at 1 and selectIndex at
        // 1. If the trigger is not a call event or names no listed operation, selectIndex stays 0
        // and the first operation is preselected; an empty list leaves i at -1 and nothing
        // selected.
        EventController trigger = 
            ((TransitionController) controller).getTrigger();

        OperationController selected = null;
        int i = -1;
        int selectIndex = 0;

        // Find out about the operation to be called.

        if (trigger instanceof CallEventController) {
            selected = ((CallEventController) trigger).getOperation();
        }

        JComboBox combo = new JComboBox();

        // The context is cast to a classifier; a null context yields an empty combo box.
        ClassifierController ctx = (ClassifierController) getContext();

        if (ctx != null) {

            Enumeration e = ctx.getOperations().elements();

            while (e.hasMoreElements()) {
                i++;
                OperationController op = (OperationController) e.nextElement();
                combo.addItem(NodeRenderer.toString(op));
                if (op == selected) {
                    selectIndex = i;
                }
            }
            if (i >= 0) {
                combo.setSelectedIndex(selectIndex);
            }
        }
        return combo;
    }

    /**
     * send event combo box.
     */
    protected JComboBox sendEventSelection()
    {
        // The combo box gets no items; doChanges creates a signal event without reading it.
        JComboBox combo = new JComboBox();
        
        ClassifierController ctx = (ClassifierController) getContext();
        if (ctx != null) {
        }
        return combo;
    }
    
    /**
     * time event text field.
     */
    protected JTextField timeEventSelection()
    {
        // The field starts with the current duration text only when the trigger already is a time
        // event, otherwise empty; doChanges wraps whatever text it holds in a new TimeExpression.
        JTextField expression = new JTextField(20);

        EventController trigger = 
            ((TransitionController) controller).getTrigger();

        if (trigger instanceof TimeEventController) {
            expression.setText(((TimeEventController) trigger)
                               .getDuration().getBody());
        }
        return expression;
    }

    /**
     * Change event text field.
     */
    protected JTextField changeEventSelection()
    {
        // The field starts with the current change expression only when the trigger already is a
        // change event; doChanges wraps the text in a new BooleanExpression with an empty first
        // argument.
        JTextField expression = new JTextField(20);

        EventController trigger = 
            ((TransitionController) controller).getTrigger();

        if (trigger instanceof ChangeEventController) {
            expression.setText(((ChangeEventController) trigger)
                               .getChangeExpression().getBody());
        }
        return expression;
    }

    /**
     * Called when the underlying controller is modified.
     */
    public void update(Observable o, Object arg)
    {
        // The observable is cast to TransitionController, so this editor may only observe its
        // transition. Only the guard and effect are refreshed here; the state and trigger widgets
        // keep what transitionPanel set.
        TransitionController t = (TransitionController) o;

        guardField.setText(NodeRenderer.toString(t.getGuard()));
        
        // UPDATE EFFECT FIELD
        effectField.update();
    }

    /**
     * Transfers the changes to the controller.
     */
    public void doChanges()
    {
        TransitionController ctrl = (TransitionController) controller;

        // The state list is rebuilt rather than taken from the combo boxes, and selected indices
        // are looked up in it; this matches the combo items as long as the state machine's
        // substates keep their order since the panel was built.
        Vector states = getAllStates();

        StateVertexController 
            sourceCtrl = ctrl.getSource(), 
            targetCtrl = ctrl.getTarget(); 

        StateVertexController newSource = null, newTarget = null;

        // A negative index means nothing is selected, leaving the new end null.
        if (sourceState.getSelectedIndex() >= 0) {
            newSource = 
                (StateVertexController) states.elementAt(sourceState
                                                         .getSelectedIndex());
        }

        if (targetState.getSelectedIndex() >= 0) {
            newTarget = 
                (StateVertexController) states.elementAt(targetState
                                                         .getSelectedIndex());
        }

        // Setters run only when the chosen state differs by identity from the current one, so
        // unchanged ends are not reassigned.
        if (newSource != sourceCtrl) {
            ctrl.setSource(newSource);
        }

        if (newTarget != targetCtrl) {
            ctrl.setTarget(newTarget);
        }

        // UPDATING TRIGGER
        EventController newTrigger = null;
        // A freshly created trigger element replaces the old one on every call, even if the user
        // changed nothing. NO_EVENT, or any other unmatched index, leaves newTrigger null and so
        // removes the trigger.
        switch (eventType.getSelectedIndex()) {
        case CALL_EVENT: 
            // Call event.
            if (((JComboBox) triggerEvent.getComponent(0)).getSelectedIndex() > -1) {
                newTrigger = (CallEventController) 
                    Repository.createModelElement(ClassList.CALL_EVENT);
                ((CallEventController) newTrigger).setOperation((OperationController) (((ClassifierController) getContext()).getOperations().elementAt(((JComboBox) triggerEvent.getComponent(0)).getSelectedIndex())));
            }
            break;
        case CHANGE_EVENT: 
            // Change event trigger.
            newTrigger = (ChangeEventController) 
                Repository.createModelElement(ClassList.CHANGE_EVENT);
            BooleanExpression changeExp = 
                new BooleanExpression("",
                    ((JTextField) triggerEvent.getComponent(0)).getText());
            ((ChangeEventController) newTrigger).setChangeExpression(changeExp);
            break;
        // The signal event is created with no further settings.
        case SIGNAL_EVENT:
            // signal event trigger.
            newTrigger = (SignalEventController) 
                Repository.createModelElement(ClassList.SIGNAL_EVENT);
            break;
        case TIME_EVENT:
            // Time event trigger.
            newTrigger = (TimeEventController) 
                Repository.createModelElement(ClassList.TIME_EVENT);
            TimeExpression expression = 
                new TimeExpression(
                    ((JTextField) triggerEvent.getComponent(0)).getText());
            ((TimeEventController) newTrigger).setDuration(expression);
        default: 
            break;
        }
        ctrl.setTrigger(newTrigger);

        // UPDATING GUARD
        if (guardField.getText().length() > 0) {
            // Any non-empty text, even only spaces, keeps a guard. A missing guard is first
            // created and linked to the transition through Repository.addAssociation with the
            // controller's guard field, and then its expression is set below.
            if (ctrl.getGuard() == null) {
                // No guard yet, create a new one.
                GuardController g =
                    (GuardController) Repository
                    .createModelElement(ClassList.GUARD);
                Repository.addAssociation(ctrl.guard, ctrl, g);
            }
            ctrl.getGuard().setExpression(
                new BooleanExpression("",guardField.getText()));
        } else {
            // A cleared field removes the guard.
            ctrl.setGuard(null);
        }

        // UPDATING EFFECT
        effectField.update();

        // The base class finishes only after the transition's own changes are applied.
        super.doChanges();
    }

    /**
     * Returns the states contained in the owner statemachine.
     */
    protected Vector getAllStates()
    {

        // Collects every state below the top state, breadth first. Example: top with substates A
        // and B, where A is composite with A1, gives [top, A, B, A1] and, after top is removed,
        // [A, B, A1]. With no state machine the list is empty.
        Vector result = new Vector();

        StateMachineController sm = ((TransitionController ) controller)
            .getStateMachine();

        if (sm == null) {
            return result;
        } else {
            CompositeStateController top = sm.getTop();
            result.add(top);
            // result.size() is read on each pass, so substates appended during the loop are
            // visited too.
            for (int i = 0; i < result.size(); i++) {
                StateVertexController state = 
                    (StateVertexController) result.elementAt(i);
                if (state instanceof CompositeStateController) {
                    Vector v = ((CompositeStateController) state).getSubstates();
                    if (v == null || v.size() <= 0) {
                        continue;
                    } else {
                        result.addAll(v);
                    }
                }
            }
            // The top state is removed so it cannot be offered as a source or target.
            result.removeElement(top);
            return result;
        }
    }

    //
    // Class variables.
    //

    private static NodeParser parser = new NodeParser();

    //
    // Instance variables.
    //

    private JPanel panel;
    /**
     * Items are state controllers from getAllStates, not strings.
     */
    private JComboBox sourceState;
    private JComboBox targetState;
    /**
     * Its selected index is one of the event constants below.
     */
    private JComboBox eventType; 
    
    // Constant variable which defines the different possibilities for 
    // our event.
    private static final int CALL_EVENT = 0;
    /**
     * The values are positions in eventType and follow the order in which transitionPanel adds its
     * items, not the order declared here.
     */
    private static final int CHANGE_EVENT = 3;    
    private static final int SIGNAL_EVENT = 1;
    private static final int TIME_EVENT = 2;
    private static final int NO_EVENT = 4;
    
    /**
     * Holds at most one component at a time, the detail widget for the selected trigger type.
     */
    private Box triggerEvent;  // trigger panel.
    private JTextField guardField;
    private ActionSequencePanel effectField;
}
