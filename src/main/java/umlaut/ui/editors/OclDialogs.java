/*
 * Shows the outcomes of OCL parsing, Eiffel code generation and OCL evaluation in internal message
 * dialogs on the desktop pane. Each method calls an OclFacade operation and then reads
 * UmlautOutputFilter.lastAnswer, splitting it into tokens: the first token "OK" picks an
 * information icon and any other value an error icon, and the later tokens carry the message.
 * lastAnswer must be read right after each facade call, because the next call replaces it.
 */
package umlaut.ui.editors;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.interpreter.InterpreterUtility;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.ocl.OclFacade;

public class OclDialogs {
	public static void showParsingDialog(ConstraintController c) {
		OclFacade.parse(c);
		JPanel result= new JPanel();
		result.setLayout(new BoxLayout(result, BoxLayout.Y_AXIS));
		result.add(new JLabel("Result of Ocl parsing:"));
		String s= UmlautOutputFilter.lastAnswer;
		String[] ss= InterpreterUtility.tokenizeString(s);
		int messageType;
		// The dialog shows the second token as the message in both outcomes.
		if (ss[0].equals("OK")) {
			messageType= JOptionPane.INFORMATION_MESSAGE;
		}
		else {
			messageType= JOptionPane.ERROR_MESSAGE;
		}
		result.add(new JLabel(ss[1]));
		JOptionPane.showInternalMessageDialog(umlaut.ui.desktop.Desktop.getDesktopPane(), result, "Ocl Parsing", messageType);
	}

	/**
	 * Generates code only if parsing succeeds. A parse error shows its message, and a generation
	 * failure shows a fixed error line.
	 */
	public static void showGeneratedCode(ConstraintController c) {
		JPanel result= new JPanel();
		result.setLayout(new BoxLayout(result, BoxLayout.Y_AXIS));
		result.add(new JLabel("Result of Eiffel code generation for"));
		OclFacade.parse(c);
		String s= UmlautOutputFilter.lastAnswer;
		String[] ss= InterpreterUtility.tokenizeString(s);
		int messageType;
		if (ss[0].equals("OK")) {
			result.add(new JLabel(ss[1]));
			OclFacade.codeGen(c);
			// codeGen has replaced lastAnswer, so it is read again.
			s= UmlautOutputFilter.lastAnswer;
			ss= InterpreterUtility.tokenizeString(s);
			if (ss[0].equals("OK")) {
				messageType= JOptionPane.INFORMATION_MESSAGE;
				// The generated code is the second token, shown read-only in a 15 by 60 area.
				JTextArea ta= new JTextArea(ss[1], 15, 60);
				ta.setEditable(false);
				result.add(new JScrollPane(ta));
			}
			else {
				messageType= JOptionPane.ERROR_MESSAGE;
				result.add(new JLabel("An error occurred when generating code"));
			}
		}
		else {
			messageType= JOptionPane.ERROR_MESSAGE;
			result.add(new JLabel("The following error occurred when parsing:"));
			result.add(new JLabel(ss[1]));
		}
		JOptionPane.showInternalMessageDialog(umlaut.ui.desktop.Desktop.getDesktopPane(), result, "Eiffel Code Generation", messageType);
	}
	public static void showEvaluationDialog(ObjectController c) {
		// A null result means the user cancelled, and nothing is evaluated.
		String s= JOptionPane.showInternalInputDialog(umlaut.ui.desktop.Desktop.getDesktopPane(), "Enter the Ocl expression to evaluate");
		if (s != null) {
			OclFacade.interpret(c, s);
			JPanel result= new JPanel();
			result.setLayout(new BoxLayout(result, BoxLayout.Y_AXIS));
			result.add(new JLabel("Result of Ocl evaluation:"));
			s= UmlautOutputFilter.lastAnswer;
			String[] ss= InterpreterUtility.tokenizeString(s);
 			int messageType;
			if (ss[0].equals("OK")) {
				messageType= JOptionPane.INFORMATION_MESSAGE;
			}
			else {
				messageType= JOptionPane.ERROR_MESSAGE;
			}
			JList l= new JList(new DefaultListModel());
			// Every token after the status becomes one list row, so results with several values
			// all appear.
			for (int i = 1; i < ss.length; i++) {
				((DefaultListModel) l.getModel()).addElement(ss[i]);
			}
			result.add(new JScrollPane(l));
			JOptionPane.showInternalMessageDialog(umlaut.ui.desktop.Desktop.getDesktopPane(), result, "Ocl Evaluation", messageType);
		}
	}
}
