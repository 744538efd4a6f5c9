/*
 * Edits the first action of an action sequence in a dialog. The editor takes the sequence's first
 * action, or makes a new uninterpreted one when the sequence has none, and hands it to an
 * ActionPanel. The panel shows the asynchronous flag, target, recurrence and kind, plus one
 * kind-specific input held in actionBox: a text field, or for call actions a combo box of
 * operations. Changing the kind swaps that input. On doChanges the editor lets the panel build a
 * fresh action of the chosen kind and copy the fields onto it and the sequence, then runs the base
 * class changes.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.CallActionController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CreateActionController;
import umlaut.ui.controllers.DestroyActionController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.ReturnActionController;
import umlaut.ui.controllers.UninterpretedActionController;
import umlaut.ui.datatypes.ActionExpression;
import umlaut.ui.datatypes.IterationExpression;
import umlaut.ui.datatypes.ObjectSetExpression;
import umlaut.ui.diagrams.sequenceDiagram.ActionUtilities;

public class ActionSequenceEditor extends BasicEditor {
    private ActionSequenceController sequence;
    /**
     * The action shown when the dialog opens; ActionPanel keeps its own reference and replaces
     * that one in doChanges, so this field is not updated afterwards.
     */
    private ActionController action;
    private ClassifierRoleController role;
    private ActionPanel actionPanel;

    /**
     * role, the receiver of the sequence's message (null if none), is set before the panel is built,
     * because CallActionSelection reads editor.role while the panel is being constructed.
     */
    protected ActionSequenceEditor(ActionSequenceController controller) {
        super(controller);
        this.sequence = controller;
        // Only the first message's receiver is consulted; receivers of any later messages play no
        // part in the list of callable operations.
        this.role = controller.getMessages().isEmpty() ? null
            : ((MessageController) controller.getMessages().firstElement()).getReceiver();
        getInternalPane().add(actionSequencePanel());
        pack();
    }

    private JPanel actionSequencePanel(){
        JPanel actions = new JPanel();
        actions.setLayout(new BoxLayout(actions,BoxLayout.Y_AXIS));
        if (sequence.getActions().isEmpty()){
            // create a new action
            action = ActionUtilities.newUninterpretedAction(sequence);
        } else {
            // Only this first action is shown and edited; any further actions in the sequence are
            // left untouched by the editor.
            action = (ActionController) sequence.getActions().firstElement();
        }
        actionPanel = new ActionPanel(this,action);
        actions.add(actionPanel);
        return actions;
    }

    /**
     * The panel writes its new action and script before the base class changes run, so they are
     * already in place when super.doChanges executes.
     */
    public void doChanges(){
        actionPanel.doChanges();
        super.doChanges();
    }

    static class ActionPanel extends EditorPanel{
        private ActionController action;
        private JTextField target;
        private JTextField recurrence;
        private JCheckBox asynchronous;
        Box actionBox;
        private JComboBox actionType;
        /**
         * These indexes must equal the positions of the items added to actionType in
         * newActionPanel, because both the listener and doChanges switch on the selected index.
         */
        private static final int UNINTERPRETED_ACTION = 0;
        private static final int CALL_ACTION = 1;
        private static final int RETURN_ACTION = 2;
        private static final int CREATE_ACTION = 3;
        private static final int DESTROY_ACTION = 4;
        private static final int SEND_ACTION = 5;
        private static final int TERMINATE_ACTION = 6;
        /**
         * Parallel to the items of the call-action combo box: element i is the operation shown at
         * combo position i. It is rebuilt each time CallActionSelection runs with a non-null role.
         */
        private Vector operations;
        private final ActionSequenceEditor editor;

        public ActionPanel(ActionSequenceEditor editor, ActionController action) {
            super("Action");
            this.editor = editor;
            this.action = action;
            setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
            add(newActionPanel());
        }

        private JPanel newActionPanel(){
            JPanel aPanel = new JPanel();
            // Six components are added in row-major order: checkbox and glue fill row one, target
            // and recurrence row two, kind and actionBox row three.
            aPanel.setLayout(new GridLayout(3,2));
            // adding asynchronous field
            Container option1row = Box.createHorizontalBox();
            asynchronous = new JCheckBox("isAsynchronous");
            asynchronous.setSelected(action.isAsynchronous());
            option1row.add(asynchronous);
            // adding target field
            Container option2row = Box.createHorizontalBox();
            target = new JTextField(20);
            JLabel targetLabel = new JLabel("Target");
            targetLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
            option2row.add(targetLabel);
            option2row.add(target);
            // Shows the current body; doChanges wraps whatever text is here in a new
            // ObjectSetExpression, and the recurrence field likewise in an IterationExpression.
            target.setText(action.getTarget().getBody());
            // adding iteration field
            Container option3row = Box.createHorizontalBox();
            recurrence = new JTextField(20);
            JLabel recurrenceLabel = new JLabel("Recurrence");
            recurrenceLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
            option3row.add(recurrenceLabel);
            option3row.add(recurrence);
            recurrence.setText(action.getRecurrence().getBody());
            // adding kind of action
            Container option4row = Box.createHorizontalBox();
            JLabel actionTypeLabel = new JLabel("Kind");
            actionTypeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
            actionType = new JComboBox();
            actionType.addItem("Uninterpreted action");
            actionType.addItem("Call action");
            actionType.addItem("Return action");
            actionType.addItem("Create action");
            actionType.addItem("Destroy action");
            option4row.add(actionTypeLabel);
            option4row.add(actionType);
            actionBox = Box.createHorizontalBox();
            // The initial kind is chosen from the action's runtime type. This happens before the
            // listener below is registered, so setSelectedIndex here does not trigger a rebuild of
            // actionBox.
            if (action instanceof UninterpretedActionController) {
                actionType.setSelectedIndex(UNINTERPRETED_ACTION);
                actionBox.add(UninterpretedActionSelection());
            } else if (action instanceof CallActionController) {
                actionType.setSelectedIndex(CALL_ACTION);
                actionBox.add(CallActionSelection());
            } else if (action instanceof ReturnActionController) {
                actionType.setSelectedIndex(RETURN_ACTION);
                actionBox.add(ReturnActionSelection());
            } else if (action instanceof CreateActionController) {
                actionType.setSelectedIndex(CREATE_ACTION);
                actionBox.add(CreateActionSelection());
            } else if (action instanceof DestroyActionController) {
                actionType.setSelectedIndex(DESTROY_ACTION);
                actionBox.add(DestroyActionSelection());
            }
            // Replaces the one component of actionBox with the input for the newly chosen kind.
            // doChanges reads actionBox.getComponent(0) and casts it by kind, so the box must
            // always hold exactly the matching single component.
            actionType.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent ev){
                    // Invalidate, then validate and repaint, so the swapped component is laid out
                    // and drawn at once.
                    actionBox.invalidate();
                    actionBox.removeAll();
                    switch(((JComboBox)ev.getSource()).getSelectedIndex()){
                    case UNINTERPRETED_ACTION:
                        actionBox.add(UninterpretedActionSelection());
                        break;
                    case CALL_ACTION:
                        actionBox.add(CallActionSelection());
                        break;
                    case RETURN_ACTION:
                        actionBox.add(ReturnActionSelection());
                        break;
                    case CREATE_ACTION:
                        actionBox.add(CreateActionSelection());
                        break;
                    case DESTROY_ACTION:
                        actionBox.add(DestroyActionSelection());
                        break;
                }
                    actionBox.validate();
                    actionBox.repaint();
                }
            });
            aPanel.add(option1row);
            aPanel.add(Box.createHorizontalGlue());
            aPanel.add(option2row);
            aPanel.add(option3row);
            aPanel.add(option4row);
            aPanel.add(actionBox);
            return aPanel;
        }

        /**
         * Lists the role's own operations first, then those of each base classifier in order.
         * index counts every item added, so it equals the combo position. Example: two own
         * operations and one base with three, the current one being the base's second: index runs
         * 0 to 4 and selectedIndex ends at 3. With a null role the combo stays empty and
         * operations keeps its previous value.
         */
        protected JComboBox CallActionSelection(){
            JComboBox choices = new JComboBox();
            OperationController currentOperation = null;
            int index = -1;
            // Stays 0 when the action is not a call action or its operation is not found, so the
            // first operation is preselected.
            int selectedIndex = 0;
            if (editor.role != null) {
                operations = new Vector();
                if (action instanceof CallActionController) {
                    currentOperation = ((CallActionController)action).getOperation();
                }

                Enumeration e1 = editor.role.getOperations().elements();
                while(e1.hasMoreElements()){
                    index++;
                    OperationController o = (OperationController)e1.nextElement();
                    operations.add(o);
                    choices.addItem(NodeRenderer.toString(o));
                    if (o == currentOperation){
                        selectedIndex = index;
                    }
                }
                Enumeration e2 = editor.role.getBases().elements();
                while(e2.hasMoreElements()){
                    ClassifierController classifier = (ClassifierController)e2.nextElement();
                    Enumeration e3 = classifier.getOperations().elements();
                    while(e3.hasMoreElements()){
                        index++;
                        OperationController o = (OperationController)e3.nextElement();
                        operations.add(o);
                        choices.addItem(NodeRenderer.toString(o));
                        if (o == currentOperation){
                            selectedIndex = index;
                        }
                    }
                }
                // Only true when at least one item was added; JComboBox rejects
                // setSelectedIndex(0) on an empty list with IllegalArgumentException.
                if (index >= 0){
                    choices.setSelectedIndex(selectedIndex);
                }
            }
            return choices;
        }

        /**
         * Shows the current action's text only when it already is uninterpreted; otherwise the
         * field starts empty, unlike the other kinds, which fall back to a default script.
         */
        protected JTextField UninterpretedActionSelection(){
            JTextField choices = new JTextField();
            if (action instanceof UninterpretedActionController){
                choices.setText(NodeRenderer.toString(action));
            }
            return choices;
        }

        /**
         * For a different current kind, the default create script from ActionUtilities is put in a
         * newly built field, which gives the same result as setText on the first one.
         */
        protected JTextField CreateActionSelection(){
            JTextField choices = new JTextField();
            if (action instanceof CreateActionController) {
                choices.setText(NodeRenderer.toString(action));
            } else {
                choices = new JTextField(ActionUtilities.DEFAULT_CREATE_ACTION_SCRIPT);
            }
            return choices;
        }

        protected JTextField DestroyActionSelection(){
            JTextField choices = new JTextField();
            if (action instanceof DestroyActionController) {
                choices.setText(NodeRenderer.toString(action));
            } else {
                choices.setText(ActionUtilities.DEFAULT_DESTROY_ACTION_SCRIPT);
            }
            return choices;
        }

        protected JTextField ReturnActionSelection(){
            JTextField choices = new JTextField();
            if (action instanceof ReturnActionController) {
                choices.setText(NodeRenderer.toString(action));
            } else {
                choices.setText(ActionUtilities.DEFAULT_RETURN_ACTION_SCRIPT);
            }
            return choices;
        }

        /**
         * Always makes a new action of the selected kind through ActionUtilities, even when the
         * kind is unchanged, and fills it from the panel's fields. The kind-specific input is read
         * from actionBox component 0, which the listener keeps in step with the selection.
         */
        public void doChanges(){
            String actionScript = new String("");
            switch(actionType.getSelectedIndex()){
            case UNINTERPRETED_ACTION:
                action = ActionUtilities.newUninterpretedAction(editor.sequence);
                actionScript = ((JTextField)actionBox.getComponent(0)).getText();
                break;
            case CALL_ACTION:
                action = ActionUtilities.newCallAction(editor.sequence);
                // Because operations is parallel to the combo items, this index picks the matching
                // OperationController.
                int i = ((JComboBox)actionBox.getComponent(0)).getSelectedIndex();
                if (i > -1) {
                    OperationController selectedOperation = (OperationController)operations.elementAt(i);
                    ((CallActionController)action).setOperation(selectedOperation);
                    // The script is the rendered operation text without its first character; with
                    // no selection the script stays the empty string.
                    actionScript = NodeRenderer.toString(selectedOperation).substring(1);
                }
                break;
            case RETURN_ACTION:
                action = ActionUtilities.newReturnAction(editor.sequence);
                actionScript = ((JTextField)actionBox.getComponent(0)).getText();
                break;
            case CREATE_ACTION:
                action = ActionUtilities.newCreateAction(editor.sequence);
                actionScript = ((JTextField)actionBox.getComponent(0)).getText();
                break;
            case DESTROY_ACTION:
                action = ActionUtilities.newDestroyAction(editor.sequence);
                actionScript = ((JTextField)actionBox.getComponent(0)).getText();
                break;
            }
            action.setTarget(new ObjectSetExpression(target.getText()));
            action.setRecurrence(new IterationExpression(recurrence.getText()));
            action.setAsynchronous(asynchronous.isSelected());
            // The same script text goes to both the new action and its enclosing sequence.
            action.setScript(new ActionExpression(actionScript));
            editor.sequence.setScript(new ActionExpression(actionScript));
        }
    }
}
