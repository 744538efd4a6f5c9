/*
 * Builds the internal frame for OCL work on the loaded model. getOclFrame asks Umlaut to load the
 * metamodel and returns null unless the reply is exactly OK. Otherwise it loads the default
 * well-formedness rules and creates the frame on first use. The tabs parse or interpret an
 * expression against a model classifier or instance, and check the selected rules against every
 * model element of each rule's metaclass. They also parse or interpret meta-level expressions.
 * Each action sends one command through UmlautOutputFilter.println and then reads
 * UmlautOutputFilter.lastAnswer, which holds only the latest reply.
 */
package umlaut.ui.ocl;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.InstanceController;
import umlaut.ui.editors.ClassifierComboBox;
import umlaut.ui.editors.EditorPanel;
import umlaut.ui.editors.ElementSelectorByTypeComboBox;
import umlaut.ui.editors.InstanceComboBox;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.interpreter.StringEscaper;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.repository.MetaModelUtilities;
import umlaut.ui.repository.Repository;

public class OclTools
{
        /**
         * Each call re-sends the init and rule-loading commands, even when the frame already
         * exists, and callers must handle a null result when the metamodel fails to load.
         */
        public static JInternalFrame getOclFrame()
        {
                // The modal dialog blocks until it is dismissed, so the user reads the notice
                // before the init starts, which the message warns may take a while.
                JOptionPane.showMessageDialog(unnamed.Main.mainWindow, "The UML1.3 metamodel needs to be loaded into UMLAUT memory.\n" +
                                                                                                           "Please click OK to proceed, then wait...", "Information", JOptionPane.INFORMATION_MESSAGE);

                UmlautOutputFilter.println("OCL INIT");

                // Only the exact reply "OK" counts as success; an answer with any extra text leads
                // to the error dialog and a null frame.
                if (!UmlautOutputFilter.lastAnswer.equals("OK"))
                {
                        JOptionPane.showMessageDialog(unnamed.Main.mainWindow, "Loading UML1.3 metamodel failed.\n" +
                                                                                                        "OCL tools may not work...", "Error", JOptionPane.ERROR_MESSAGE);

                        return(null);
                }
                else
                {
                        String fileName;

                        JOptionPane.showMessageDialog(unnamed.Main.mainWindow, "UML1.3 metamodel loaded into UMLAUT memory...\n" +
                                                                                                        "Now a default set of well-formedness rules will be loaded from file examples/def.txt\n" +
                                                                                                        "Click OK to proceed...", "Information", JOptionPane.INFORMATION_MESSAGE);

                        JFileChooser fileDialog = new JFileChooser();

                        // The path is wrapped in double quotes so Umlaut reads it as a single
                        // argument.
                        fileName = new String("\"examples/def.txt\"");

                        // The reply to the rule loading is not checked; the frame is built
                        // whatever it says.
                        UmlautOutputFilter.println("OCL LOAD_WFR "+ fileName);
                }

                // The frame is built once and cached, and later calls return the same instance,
                // even after its Ok button has disposed it.
                if (oclFrame == null)
                {
                        load();
                        oclFrame = new OclFrame();
                }

                return(oclFrame);
        }

        private static void load()
        {
        }

        /**
         * Cached frame, created on the first call of getOclFrame whose init succeeds.
         */
        private static OclFrame oclFrame;

        /**
         * Frame whose handlers share the rule table, the model-level combo boxes and the two
         * expression panes. Every handler runs on the event thread and waits there for Umlaut's
         * answer.
         */
        private final static class OclFrame extends JInternalFrame
        {
                public OclFrame()
                {
                        // The four flags make the frame resizable, closable, maximizable and
                        // iconifiable.
                        super("OclTools", true, true, true, true);

                        // table and metaInstance must exist before the tabs are built, because
                        // metaPanel and metaPanel2 add them to their layouts; field initializers
                        // such as context have already run at this point.
                        table = new WFRTable();
                        metaInstance = new ElementSelectorByTypeComboBox(ClassList.MODEL_ELEMENT);

                        JTabbedPane tabs = new JTabbedPane();

                        // The tab order here is the order the user sees; each panel method returns
                        // a finished panel.
                        tabs.add("General", generalPanel());
                        tabs.add("Model level", modelPanel());
                        tabs.add("Meta level (1)", metaPanel());
                        tabs.add("Meta level (2)", metaPanel2());

                        getContentPane().add(tabs, BorderLayout.CENTER);

                        // The Ok button only disposes the frame and sends nothing to Umlaut.
                        AbstractButton button = new JButton("Ok");

                        getContentPane().add(button, BorderLayout.SOUTH);

                        button.addActionListener(new ActionListener()
                        {
                                public void actionPerformed(ActionEvent e)
                                {
                                        dispose();
                                }
                        });

                        // pack sizes the frame to the preferred sizes of its tabs and button.
                        pack();
                }

                private JPanel generalPanel()
                {
                        EditorPanel panel = new EditorPanel("Type mapping");

                        return(panel);
                }

                /**
                 * Both combo boxes are filled from the model that is current when the frame is
                 * built. One supplies the context for parse and the other the object for
                 * interpret.
                 */
                private ClassifierComboBox context = new ClassifierComboBox(Repository.getModel());
                private InstanceComboBox instance = new InstanceComboBox(Repository.getModel());
                /**
                 * Shared by the parse and interpret actions, so both work on the same text.
                 */
                private JTextPane expression = new JTextPane();

                /**
                 * Stacks the expression pane above two rows. The first row is a classifier context
                 * with a Go button calling parse; the second is an instance with a Go button
                 * calling interpret.
                 */
                private JPanel modelPanel()
                {
                        JPanel panel = new JPanel();

                        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

                        EditorPanel expressionPanel = new EditorPanel("Expression");

                        expressionPanel.setLayout(new BorderLayout());

                        expressionPanel.add(new JScrollPane(expression));

                        panel.add(expressionPanel);

                        EditorPanel parsePanel = new EditorPanel("Parse");

                        parsePanel.setLayout(new BoxLayout(parsePanel, BoxLayout.Y_AXIS));

                        Box box = Box.createHorizontalBox();

                        box.add(new JLabel("Context"));

                        box.add(context);

                        AbstractButton component = new JButton("Go");

                        component.addActionListener(new ActionListener()
                        {
                                public void actionPerformed(ActionEvent e)
                                {
                                        parse();
                                }
                        });

                        box.add(component);

                        parsePanel.add(box);

                        EditorPanel interpretPanel = new EditorPanel("Interpret");

                        interpretPanel.setLayout(new BoxLayout(interpretPanel, BoxLayout.Y_AXIS));

                        Box box1 = Box.createHorizontalBox();

                        box1.add(new JLabel("Instance"));

                        box1.add(instance);

                        AbstractButton component1 = new JButton("Go");

                        component1.addActionListener(new ActionListener()
                        {
                                public void actionPerformed(ActionEvent e)
                                {
                                        interpret();
                                }
                        });

                        box1.add(component1);

                        interpretPanel.add(box1);

                        panel.add(parsePanel);
                        panel.add(interpretPanel);

                        return(panel);
                }

                /**
                 * Inside the anonymous listeners this names the listener itself, so they call this
                 * method to parent their dialogs to the frame.
                 */
                private JComponent getFrame()
                {
                        return(this);
                }

                /**
                 * The Check button runs the selected rules, while All and None set the selection
                 * column of every row.
                 */
                private JPanel metaPanel()
                {
                        EditorPanel panel = new EditorPanel("Meta level");

                        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

                        Box box = Box.createHorizontalBox();

                        JButton button = new JButton("Check");

                        box.add(button);

                        button.addActionListener(new ActionListener()
                        {
                                public void actionPerformed(ActionEvent e)
                                {
                                        // Rows are checked in order, and the rule is sent to
                                        // Umlaut under its 1-based row number, so row 0 is rule 1.
                                        for (int i = 0; i < table.getRowCount(); i++)
                                        {
                                                boolean pass = true;
                                                Controller wrong = null;

                                                // Column 0 must hold Boolean objects, as All and
                                                // None store, for this cast to succeed.
                                                if (((Boolean) table.getValueAt(i, 0)).booleanValue() == true)
                                                {
                                                        String name = (String) table.getValueAt(i, 1);

                                                        // Column 1 names the metaclass the rule applies to,
                                                        // and Repository then lists every element of the
                                                        // model with that type.
                                                        ClassController type = MetaModelUtilities.getClassId(name);

                                                        Vector instances = Repository.getModelElementsByType(Repository.getModel(), type);

                                                        // The loop stops at the first instance that fails,
                                                        // leaving wrong pointing at it for the message
                                                        // below. With no instances the rule passes and wrong
                                                        // is never read.
                                                        for (int j = 0; (j < instances.size()) && (pass == true); j++)
                                                        {
                                                                Controller instance = (Controller) instances.elementAt(j);
                                                                String answer;

                                                                // Recorded before the check, so that a failing
                                                                // instance is still held in wrong when the loop
                                                                // exits.
                                                                wrong = instance;

                                                                // For an element with id X on the third row this
                                                                // sends "OCL META CHECK X 3".
                                                                UmlautOutputFilter.println("OCL META CHECK " + instance.getExternalId() + " " + (i + 1));

                                                                if ((answer = UmlautOutputFilter.lastAnswer).startsWith("OK"))
                                                                {
                                                                        // "OK true" counts as a pass. Any other reply after
                                                                        // "OK" is a failure. An error reply shows a dialog
                                                                        // and fails the rule, which was not verified.
                                                                        String subanswer = answer.substring("OK ".length());

                                                                        pass = pass && subanswer.equals("true");
                                                                }
                                                                else
                                                                {
                                                                        // A reply of the form ERROR "text" has its
                                                                        // seven-character prefix and closing quote cut off
                                                                        // before de-escaping, so the dialog shows just text.
                                                                        JOptionPane.showInternalMessageDialog(getFrame(), StringEscaper.deEscapedString(answer.substring(7, answer.length() - 1)), "Error", JOptionPane.ERROR_MESSAGE);
                                                                        pass = false;
                                                                }
                                                        }

                                                        // The table stores the verdict and marks the row as
                                                        // updated by this run.
                                                        table.setPass(i, pass);
                                                        table.setUpdated(i, true);

                                                        // One dialog per failed rule, naming the element
                                                        // that stopped the loop.
                                                        if (pass == false)
                                                        {
                                                                JOptionPane.showInternalMessageDialog(getFrame(), "Invariant violation for " + wrong.getName(), "Error", JOptionPane.ERROR_MESSAGE);
                                                        }
                                                }
                                        }
                                }
                        });

                        button = new JButton("All");

                        box.add(button);

                        button.addActionListener(new ActionListener()
                        {
                                public void actionPerformed(ActionEvent e)
                                {
                                        for (int i = 0; i < table.getRowCount(); i++)
                                        {
                                                // Column 0 is the selection flag Check reads, so
                                                // this selects every rule for the next check.
                                                table.setValueAt(new Boolean(true), i, 0);
                                        }
                                }
                        });

                        button = new JButton("None");

                        box.add(button);

                        button.addActionListener(new ActionListener()
                        {
                                public void actionPerformed(ActionEvent e)
                                {
                                        for (int i = 0; i < table.getRowCount(); i++)
                                        {
                                                // Clears the selection flag of every row, so Check
                                                // then skips them all.
                                                table.setValueAt(new Boolean(false), i, 0);
                                        }
                                }
                        });

                        panel.add(box);

                        JScrollPane pane = new JScrollPane(table);

                        panel.add(pane);

                        return(panel);
                }

                /**
                 * The selected string goes verbatim into OCL META PARSE as its context token.
                 */
                private JComboBox metaContext = new JComboBox(new String[]
                                                                                           {
                                                                                           "TODO"
                                                                                           });

                /**
                 * Lists model elements of type MODEL_ELEMENT; it is created in the constructor
                 * because metaPanel2 needs it.
                 */
                private ElementSelectorByTypeComboBox metaInstance;
                /**
                 * Plain-text pane shared by metaParse and metaInterpret.
                 */
                private JEditorPane metaExpression = new JEditorPane("text/plain", "");

                /**
                 * Same layout as modelPanel, but bound to the meta-level context, instance and
                 * expression, with Go buttons calling metaParse and metaInterpret.
                 */
                private JPanel metaPanel2()
                {
                        JPanel panel = new JPanel();

                        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

                        EditorPanel expressionPanel = new EditorPanel("Expression");

                        expressionPanel.setLayout(new BorderLayout());

                        expressionPanel.add(new JScrollPane(metaExpression));

                        panel.add(expressionPanel);

                        EditorPanel parsePanel = new EditorPanel("Parse");

                        parsePanel.setLayout(new BoxLayout(parsePanel, BoxLayout.Y_AXIS));

                        Box box = Box.createHorizontalBox();

                        box.add(new JLabel("Context"));

                        box.add(metaContext);

                        AbstractButton component = new JButton("Go");

                        component.addActionListener(new ActionListener()
                        {
                                public void actionPerformed(ActionEvent e)
                                {
                                        metaParse();
                                }
                        });

                        box.add(component);

                        parsePanel.add(box);

                        EditorPanel interpretPanel = new EditorPanel("Interpret");

                        interpretPanel.setLayout(new BoxLayout(interpretPanel, BoxLayout.Y_AXIS));

                        Box box1 = Box.createHorizontalBox();

                        box1.add(new JLabel("Instance"));

                        box1.add(metaInstance);

                        AbstractButton component1 = new JButton("Go");

                        component1.addActionListener(new ActionListener()
                        {
                                public void actionPerformed(ActionEvent e)
                                {
                                        metaInterpret();
                                }
                        });

                        box1.add(component1);

                        interpretPanel.add(box1);

                        panel.add(parsePanel);
                        panel.add(interpretPanel);

                        return(panel);
                }

                private void parse()
                {
                        ClassifierController c = (ClassifierController) context.getSelectedItem();

                        // With no classifier in the model there is no context to parse in.
                        if (c == null)
                                return;

                        // The raw text is read here and escaped only when the command is built.
                        String expressionText = expression.getText();

                        // The expression is escaped and quoted so Umlaut reads it as one argument.
                        UmlautOutputFilter.println("OCL PARSE " + Repository.getModel().getExternalId() + " " + c.getExternalId() + " \"" + StringEscaper.escapedString(expressionText) + "\"");

                        String answer = UmlautOutputFilter.lastAnswer;

                        if (answer.startsWith("OK"))
                        {
                                // A reply of the form OK "text" drops its four-character prefix
                                // and closing quote: for OK "Boolean" the dialog shows Boolean.
                                // Any other reply is read as ERROR "text" and shown as an error.
                                JOptionPane.showInternalMessageDialog(this, StringEscaper.deEscapedString(answer.substring(4, answer.length() - 1)), "Information", JOptionPane.INFORMATION_MESSAGE);
                        }
                        else
                        {
                                JOptionPane.showInternalMessageDialog(this, StringEscaper.deEscapedString(answer.substring(7, answer.length() - 1)), "Error", JOptionPane.ERROR_MESSAGE);
                        }
                }

                /**
                 * Same exchange as parse, with the selected instance's id in place of the
                 * classifier's; nothing is sent when no instance is selected.
                 */
                private void interpret()
                {
                        InstanceController i = (InstanceController) instance.getSelectedItem();

                        if (i == null)
                                return;

                        String expressionText = expression.getText();

                        UmlautOutputFilter.println("OCL INTERPRET " + Repository.getModel().getExternalId() + " " + i.getExternalId() + " \"" + StringEscaper.escapedString(expressionText) + "\"");

                        String answer = UmlautOutputFilter.lastAnswer;

                        if (answer.startsWith("OK"))
                        {
                                JOptionPane.showInternalMessageDialog(this, StringEscaper.deEscapedString(answer.substring(4, answer.length() - 1)), "Information", JOptionPane.INFORMATION_MESSAGE);
                        }
                        else
                        {
                                JOptionPane.showInternalMessageDialog(this, StringEscaper.deEscapedString(answer.substring(7, answer.length() - 1)), "Error", JOptionPane.ERROR_MESSAGE);
                        }
                }

                /**
                 * Sends the selected context string and the escaped meta expression; unlike parse,
                 * no model id is included.
                 */
                private void metaParse()
                {
                        String c = (String) metaContext.getSelectedItem();

                        String expressionText = metaExpression.getText();

                        // With context K and text a.b this sends OCL META PARSE K "a.b", with the
                        // text escaped first.
                        UmlautOutputFilter.println("OCL META PARSE " + c + " \"" + StringEscaper.escapedString(expressionText) + "\"");

                        String answer = UmlautOutputFilter.lastAnswer;

                        if (answer.startsWith("OK"))
                        {
                                JOptionPane.showInternalMessageDialog(this, StringEscaper.deEscapedString(answer.substring(4, answer.length() - 1)), "Information", JOptionPane.INFORMATION_MESSAGE);
                        }
                        else
                        {
                                JOptionPane.showInternalMessageDialog(this, StringEscaper.deEscapedString(answer.substring(7, answer.length() - 1)), "Error", JOptionPane.ERROR_MESSAGE);
                        }
                }

                /**
                 * Evaluates the meta expression on the chosen model element, identified only by
                 * its external id.
                 */
                private void metaInterpret()
                {
                        Controller c = (Controller) metaInstance.getSelectedItem();

                        String expressionText = metaExpression.getText();

                        // The reply is decoded the same way as in parse: OK "text" as information,
                        // anything else as ERROR "text".
                        UmlautOutputFilter.println("OCL META INTERPRET " + c.getExternalId() + " \"" + StringEscaper.escapedString(expressionText) + "\"");

                        String answer = UmlautOutputFilter.lastAnswer;

                        if (answer.startsWith("OK"))
                        {
                                JOptionPane.showInternalMessageDialog(this, StringEscaper.deEscapedString(answer.substring(4, answer.length() - 1)), "Information", JOptionPane.INFORMATION_MESSAGE);
                        }
                        else
                        {
                                JOptionPane.showInternalMessageDialog(this, StringEscaper.deEscapedString(answer.substring(7, answer.length() - 1)), "Error", JOptionPane.ERROR_MESSAGE);
                        }
                }

                /**
                 * Rule table shared by the Check, All and None handlers. Each row is a rule,
                 * column 0 its selection flag and column 1 its metaclass name.
                 */
                private WFRTable table;
        }
}
