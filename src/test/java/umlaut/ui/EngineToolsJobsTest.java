package umlaut.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import umlaut.standin.Engine;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.editors.PackageBrowser;
import umlaut.ui.editors.packageBrowser.PackageBrowserPanel;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.ocl.WFRTable;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeNodes.PopupVisitor;
import unnamed.Main;

/** The engine-backed jobs run to their end on the stand-in's "not done" replies. */
public class EngineToolsJobsTest {

	static final String NOT_DONE = "not done: the engine stand-in does not do the engine's own work";
	/** The texts of the option panes answered while a job ran. */
	final List<String> shown = new ArrayList<String>();
	/** How many of them were shown inside the desktop. */
	int inDesktop;

	/** Runs the job on the event thread, answering its modal dialogs (input gets the text), never hanging. */
	void run(Runnable job, String input) throws Exception {
		// Must be called off the event thread, since it blocks on the latch. It waits up to 150
		// times 100 ms, about 15 seconds, and posts another answer pass after each wait that ends
		// without the job finishing. A job still blocked after that fails the test, and a
		// throwable from the job is rethrown wrapped in an AssertionError.
		CountDownLatch done = new CountDownLatch(1);
		Throwable[] failure = new Throwable[1];
		EventQueue.invokeLater(() -> {
			try {
				job.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
			done.countDown();
		});
		for (int i = 0; i < 150 && !done.await(100, TimeUnit.MILLISECONDS); i++)
			EventQueue.invokeLater(() -> answer(input));
		assertTrue("job still blocked", done.await(100, TimeUnit.MILLISECONDS));
		if (failure[0] != null)
			throw new AssertionError(failure[0]);
	}

	/**
	 * Collects showing dialog windows and showing internal frames, since the jobs show their panes
	 * in either.
	 */
	void answer(String input) {
		List<Container> open = new ArrayList<Container>();
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof JDialog)
				open.add(w);
		for (JInternalFrame f : Desktop.getAllFrames())
			if (f.isShowing())
				open.add(f);
		for (Container c : open) {
			JOptionPane pane = TestSupport.find(c, JOptionPane.class);
			JFileChooser chooser = TestSupport.find(c, JFileChooser.class);
			// Only a pane whose value is still UNINITIALIZED_VALUE is answered, so a pane is
			// recorded once even if several passes run while it closes. The input value is set
			// before OK_OPTION so that a prompt receives input, which may be null.
			if (pane != null && pane.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
				shown.add(text(pane.getMessage()));
				inDesktop += c instanceof JInternalFrame ? 1 : 0;
				pane.setInputValue(input);
				pane.setValue(JOptionPane.OK_OPTION);
			} else if (chooser != null) {
				// A file chooser gets a fixed file in the system temp directory and is approved.
				chooser.setSelectedFile(new File(System.getProperty("java.io.tmpdir"), "h8.out"));
				chooser.approveSelection();
			}
		}
	}

	/**
	 * Flattens a message: a non-container becomes String.valueOf; otherwise labels and text
	 * components add their text, lists add each element, each followed by a bar, and other
	 * containers are walked recursively. A label Result: above a text area holding NOT_DONE yields
	 * Result:|NOT_DONE|. JLabel and JList are checked before Container because both are containers
	 * themselves.
	 */
	static String text(Object message) {
		if (!(message instanceof Container))
			return String.valueOf(message);
		StringBuilder b = new StringBuilder();
		for (Component c : ((Container) message).getComponents())
			if (c instanceof JLabel || c instanceof JTextComponent)
				b.append(c instanceof JLabel ? ((JLabel) c).getText() : ((JTextComponent) c).getText()).append('|');
			else if (c instanceof JList)
				for (int i = 0; i < ((JList<?>) c).getModel().getSize(); i++)
					b.append(((JList<?>) c).getModel().getElementAt(i)).append('|');
			else if (c instanceof Container)
				b.append(text(c));
		return b.toString();
	}

	/**
	 * Makes an element of type and adds it to in's owned elements without going through a popup
	 * item.
	 */
	static Controller create(ClassController type, NamespaceController in) {
		Controller c = Repository.createModelElement(type);
		Repository.addAssociation(in.ownedElement, in, c);
		return c;
	}

	/**
	 * Appends matches in pre-order into the given list and returns that same list.
	 */
	static <T> List<T> all(Container in, Class<T> type, List<T> into) {
		for (Component c : in.getComponents()) {
			if (type.isInstance(c))
				into.add(type.cast(c));
			if (c instanceof Container)
				all((Container) c, type, into);
		}
		return into;
	}

	/**
	 * Returns the n-th button, counting from 0, with exactly this text; n is decremented only on
	 * matches, so n = 1 gives the second Settings... button.
	 */
	static AbstractButton button(Container in, String label, int n) {
		for (AbstractButton b : all(in, AbstractButton.class, new ArrayList<AbstractButton>()))
			if (label.equals(b.getText()) && n-- == 0)
				return b;
		throw new AssertionError("no button " + label);
	}

	/**
	 * First showing dialog with this title; fails the test when none is open.
	 */
	static JDialog dialog(String title) {
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof JDialog && title.equals(((JDialog) w).getTitle()))
				return (JDialog) w;
		throw new AssertionError("no dialog " + title);
	}

	@Test
	public void oclToolsWindowListsKeepsAndChecksRulesAndAnswersExpressions() throws Exception {
		TestSupport.newModel();
		PackageController top = Repository.getTopLevelPackage();
		create(ClassList.CLASS, top).setName("C");
		create(ClassList.OBJECT, top);
		run(() -> TestSupport.item(Main.mainWindow.getJMenuBar(), "File", "Ocl").doClick(), null);
		// Two panes are answered while the OclTools window opens, and its table then lists three
		// rules.
		assertEquals(2, shown.size());
		JInternalFrame frame = null;
		for (JInternalFrame f : Desktop.getAllFrames())
			if ("OclTools".equals(f.getTitle()) && f.isShowing())
				frame = f;
		WFRTable table = TestSupport.find(frame, WFRTable.class);
		assertEquals(3, table.getRowCount());
		assertEquals("Class", table.getValueAt(0, 1));
		assertEquals("GeneralizableElement", table.getValueAt(2, 1));
		// frame_() is used inside the lambdas because frame is assigned in a loop and so cannot be
		// captured.
		run(() -> button(frame_(), "None", 0).doClick(), null);
		assertEquals(Boolean.FALSE, table.getValueAt(0, 0));
		// The engine numbers rules from 1: table row 0 is GET_CHECK 1 and row 2 is GET_CHECK 3.
		assertEquals("OK false", Engine.send("OCL GET_CHECK 1"));
		run(() -> table.setValueAt(Boolean.TRUE, 2, 0), null);
		assertEquals("OK true", Engine.send("OCL GET_CHECK 3"));
		// lastAnswer is cleared first so that the assertion reads the answer of this Check alone.
		UmlautOutputFilter.lastAnswer = "";
		run(() -> button(frame_(), "Check", 0).doClick(), null);
		assertEquals("OK true", UmlautOutputFilter.lastAnswer);
		for (JEditorPane expression : all(frame, JEditorPane.class, new ArrayList<JEditorPane>()))
			expression.setText("self.name");
		for (JComboBox<?> choice : all(frame, JComboBox.class, new ArrayList<JComboBox>()))
			choice.setSelectedIndex(0);
		// With every expression set and every combo at its first entry, each of the four Go
		// buttons must show exactly one pane, and every pane must read NOT_DONE.
		shown.clear();
		for (int i = 0; i < 4; i++) {
			// n copies i so that the lambda can capture it.
			int n = i;
			run(() -> button(frame_(), "Go", n).doClick(), null);
		}
		assertEquals(4, shown.size());
		for (String s : shown)
			assertEquals(NOT_DONE, s);
	}

	/**
	 * Looks up the OclTools frame by title, whether it is showing or not; null when none exists.
	 */
	static JInternalFrame frame_() {
		for (JInternalFrame f : Desktop.getAllFrames())
			if ("OclTools".equals(f.getTitle()))
				return f;
		return null;
	}

	@Test
	public void failedOclInitShowsTheFailureAndOpensNoWindow() throws Exception {
		TestSupport.start();
		int frames = Desktop.getAllFrames().length;
		// The init reply is restored in finally so that a failure here does not leave the error
		// reply for later tests.
		Engine.initReply = "ERROR \"no metamodel\"";
		try {
			run(() -> TestSupport.item(Main.mainWindow.getJMenuBar(), "File", "Ocl").doClick(), null);
		} finally {
			Engine.initReply = "OK";
		}
		// The second answered pane carries the failure, and no new frame may remain.
		assertTrue(shown.get(1).startsWith("Loading UML1.3 metamodel failed."));
		assertEquals(frames, Desktop.getAllFrames().length);
	}

	@Test
	public void constraintAndObjectOclDialogsShowTheEngineAnswer() throws Exception {
		TestSupport.newModel();
		PackageController top = Repository.getTopLevelPackage();
		// The popups are built through PopupVisitor directly on a new constraint and a new object.
		JPopupMenu constraint = (JPopupMenu) create(ClassList.CONSTRAINT, top).dispatch(new PopupVisitor());
		JPopupMenu object = (JPopupMenu) create(ClassList.OBJECT, top).dispatch(new PopupVisitor());
		run(() -> TestSupport.item(constraint, "Ocl Tools", "Parse").doClick(), null);
		run(() -> TestSupport.item(constraint, "Ocl Tools", "To Eiffel").doClick(), null);
		run(() -> TestSupport.item(object, "Evaluate Ocl").doClick(), "self.name");
		// Entries 0, 1 and 3 are the three result panes in text form; inDesktop equal to the size
		// means every answered pane came from an internal frame.
		assertEquals("Result of Ocl parsing:|" + NOT_DONE + "|", shown.get(0));
		assertEquals("Result of Eiffel code generation for|" + NOT_DONE + "|-- " + NOT_DONE + "|", shown.get(1));
		assertEquals("Result of Ocl evaluation:|" + NOT_DONE + "|", shown.get(3));
		assertEquals("every answer is shown inside the desktop", shown.size(), inDesktop);
	}

	@Test
	public void packageTransformationsRunSnapshotTransformAndDiff() throws Exception {
		TestSupport.newModel();
		JPopupMenu popup = (JPopupMenu) Repository.getTopLevelPackage().dispatch(new PopupVisitor());
		for (String name : new String[] { "Persistence", "Persistence (Shared)", "Concurrency" }) {
			// The snapshot is removed before each run, so HAS_SNAPSHOT answering true proves that
			// this transformation made it.
			Engine.send("REMOVE_SNAPSHOT transformed");
			run(() -> TestSupport.item(popup, "Transformation...", name).doClick(), null);
			assertEquals("OK true", Engine.send("HAS_SNAPSHOT transformed"));
			assertEquals("OK", UmlautOutputFilter.lastAnswer);
		}
	}

	@Test
	public void refactoringsAndBcgExportSendTheirCommand() throws Exception {
		TestSupport.newModel();
		PackageController top = Repository.getTopLevelPackage();
		ClassifierController a = (ClassifierController) create(ClassList.CLASS, top);
		ClassifierController b = (ClassifierController) create(ClassList.CLASS, top);
		Controller attribute = Repository.createModelElement(ClassList.ATTRIBUTE);
		Repository.addAssociation(a.feature, a, attribute);
		// The generalization from a to b is the target of the Insert Class jobs, and the attribute
		// owned by a is the target of Pull Up and Push Down.
		GeneralizationController g = (GeneralizationController) create(ClassList.GENERALIZATION, top);
		Repository.addAssociation(g.child, g, a);
		Repository.addAssociation(g.parent, g, b);
		PackageBrowserPanel panel = new PackageBrowserPanel(top);
		String[][] jobs = { { "Pull Up", "Push Down" }, { "Insert Class", "Group & Insert Class" } };
		Controller[] targets = { attribute, g };
		for (int i = 0; i < 2; i++)
			for (String name : jobs[i]) {
				UmlautOutputFilter.lastAnswer = "";
				JPopupMenu popup = targets[i].popupMenu(panel);
				run(() -> TestSupport.item(popup, "Refactorings", name).doClick(), "D");
				assertEquals("OK \"" + NOT_DONE + "\"", UmlautOutputFilter.lastAnswer);
			}
		// a cancelled prompt sends nothing
		UmlautOutputFilter.lastAnswer = "";
		JPopupMenu cancelled = g.popupMenu(panel);
		// With null input the prompt counts as cancelled, so no command is sent and lastAnswer
		// stays empty.
		run(() -> TestSupport.item(cancelled, "Refactorings", "Insert Class").doClick(), null);
		assertEquals("", UmlautOutputFilter.lastAnswer);
		CollaborationController collaboration = (CollaborationController) create(ClassList.COLLABORATION, top);
		Controller interaction = Repository.createModelElement(ClassList.INTERACTION);
		// An interaction inside a collaboration is what carries the Export in BCG item.
		Repository.addAssociation(collaboration.interaction, collaboration, interaction);
		UmlautOutputFilter.lastAnswer = "";
		JPopupMenu popup = (JPopupMenu) interaction.dispatch(new PopupVisitor());
		run(() -> TestSupport.item(popup, "Export in BCG").doClick(), null);
		assertEquals("OK \"" + NOT_DONE + "\"", UmlautOutputFilter.lastAnswer);
	}

	@Test
	public void eiffelCodeGenerationRunsFromItsSettingsToTheEiffelCommand() throws Exception {
		TestSupport.start();
		run(() -> TestSupport.item(Main.mainWindow.getJMenuBar(), "File", "New").doClick(), null);
		PackageBrowser browser = null;
		for (JInternalFrame f : Desktop.getAllFrames())
			if (f instanceof PackageBrowser)
				browser = (PackageBrowser) f;
		// b is an effectively final copy of browser so that the lambda can use it.
		PackageBrowser b = browser;
		run(() -> TestSupport.item(b.getJMenuBar(), "File", "Eiffel Code Generation...").doClick(), null);
		JDialog generation = dialog("Eiffel Code Generation");
		for (JCheckBox option : all(generation, JCheckBox.class, new ArrayList<JCheckBox>()))
			option.setSelected(true);
		// Settings button 0 asks for the class name prefix and is answered with Pre; the assertion
		// checks the prompt's exact text.
		run(() -> button(generation, "Settings...", 0).doClick(), "Pre");
		assertEquals("Please enter the prefix\nfor Eiffel class names", shown.get(0));
		String[] dialogs = { "Node Factory Generation Options", "Association Implementation Options" };
		for (int i = 0; i < 2; i++) {
			// n skips the prefix button, so Settings buttons 1 and 2 open dialogs 0 and 1. The
			// fields of each dialog are filled, its Browse Library dialog is disposed, and Accept
			// must close it.
			int n = i + 1;
			run(() -> button(generation, "Settings...", n).doClick(), null);
			JDialog options = dialog(dialogs[i]);
			for (JTextField field : all(options, JTextField.class, new ArrayList<JTextField>()))
				field.setText("x");
			run(() -> button(options, "Browse...", 0).doClick(), null);
			dialog("Browse Library").dispose();
			run(() -> button(options, "Accept", 0).doClick(), null);
			assertTrue(!options.isShowing());
		}
		// Target Dir opens a file chooser, which answer approves with the temp file.
		run(() -> button(generation, "Target Dir", 0).doClick(), null);
		UmlautOutputFilter.lastAnswer = "";
		// Generate Code must send its command, get back the quoted NOT_DONE and close the
		// generation dialog.
		run(() -> button(generation, "Generate Code", 0).doClick(), null);
		assertEquals("OK \"" + NOT_DONE + "\"", UmlautOutputFilter.lastAnswer);
		assertTrue(!generation.isShowing());
	}
}
