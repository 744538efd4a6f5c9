/*
 * These GUI tests cover the main window's File menu and the package browser's file items. Each
 * case clicks an item on the Swing event thread, and a Timer polling Main.chooser answers any file
 * chooser the click opens. The repository is then checked as a sorted list of one-line element
 * descriptions. DEMO is a script of interpreter commands, written to temporary files that are
 * loaded, saved, exported or imported. The Library case drives nested modal dialogs the same way,
 * with a timer filling the inner dialog while the outer button press blocks.
 */
package umlaut.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ElementOwnershipController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.BooleanExpression;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.editors.PackageBrowser;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.repository.Repository;
import unnamed.Main;

/** File > New, Load, the imports, the browser's Save As and Export As CDIF, and File > Library. */
public class ModelFileJobsTest {

	/**
	 * Holds 20 elements. Each ownership 15 to 20 is tied in by two ADD owned_element lines,
	 * ownership to element and then owner to ownership, so package 2 owns 3, 4, 7, 8 and 11, and
	 * model 1 owns 2. View elements 12 to 14 show 4, 7 and 8 on diagram 11.
	 */
	static final String DEMO = """
			NEW UML_MODEL 1
			NEW UML_PACKAGE 2
			NEW UML_STEREOTYPE 3
			NEW UML_CLASS 4
			NEW UML_ATTRIBUTE 5
			NEW UML_OPERATION 6
			NEW UML_CLASS 7
			NEW UML_ASSOCIATION 8
			NEW UML_ASSOCIATION_END 9
			NEW UML_ASSOCIATION_END 10
			NEW UML_DIAGRAM 11
			NEW UML_VIEW_ELEMENT 12
			NEW UML_VIEW_ELEMENT 13
			NEW UML_VIEW_ELEMENT 14
			NEW UML_ELEMENT_OWNERSHIP 15
			NEW UML_ELEMENT_OWNERSHIP 16
			NEW UML_ELEMENT_OWNERSHIP 17
			NEW UML_ELEMENT_OWNERSHIP 18
			NEW UML_ELEMENT_OWNERSHIP 19
			NEW UML_ELEMENT_OWNERSHIP 20
			SET 1 name "Demo"
			SET 2 name "demo"
			SET 3 name "topLevel"
			SET 3 base_class "Package"
			SET 4 name "Customer"
			SET 5 name "name"
			SET 6 name "rename"
			SET 7 name "Order"
			SET 8 name "places"
			SET 9 name "customer"
			SET 10 name "order"
			SET 11 name "Main"
			SET 11 kind "class"
			SET 12 x_coordinate "40"
			SET 13 x_coordinate "300"
			ADD stereotype 2 3
			ADD feature 4 5
			ADD feature 4 6
			ADD connection 8 9
			ADD connection 8 10
			ADD type 9 4
			ADD type 10 7
			ADD model 12 4
			ADD model 13 7
			ADD model 14 8
			ADD diagram 12 11
			ADD diagram 13 11
			ADD diagram 14 11
			ADD owned_element 15 2
			ADD owned_element 1 15
			ADD owned_element 16 3
			ADD owned_element 2 16
			ADD owned_element 17 4
			ADD owned_element 2 17
			ADD owned_element 18 7
			ADD owned_element 2 18
			ADD owned_element 19 8
			ADD owned_element 2 19
			ADD owned_element 20 11
			ADD owned_element 2 20
			""";

	static File file(String name, String text) throws Exception {
		// Each call makes its own temporary directory, whose name contains a space. With null text
		// the file is not written, which suits save and export targets.
		File f = new File(Files.createTempDirectory("model files").toFile(), name);
		if (text != null)
			Files.writeString(f.toPath(), text);
		return f;
	}

	/** Clicks the item on the event thread; a file chooser it opens picks the file. */
	static void click(JMenuItem item, File chosen) throws Exception {
		// The timer fires on the event thread every 100 ms until the chooser shows, then picks the
		// file and approves it. If the click opens no chooser, the timer is stopped once the click
		// returns.
		Timer t = new Timer(100, null);
		t.addActionListener(e -> {
			if (Main.chooser.isShowing()) {
				t.stop();
				Main.chooser.setSelectedFile(chosen);
				Main.chooser.approveSelection();
			}
		});
		t.start();
		// invokeAndWait blocks the test thread until the click, including any modal chooser it
		// opens, has finished.
		SwingUtilities.invokeAndWait(item::doClick);
		t.stop();
	}

	static JMenuItem menu(String... labels) {
		// Menu 0 of the main window's bar is File; the labels lead down through submenus, as in
		// "Load", "Native...".
		return TestSupport.item(TestSupport.start().getJMenuBar().getMenu(0), labels);
	}

	static PackageBrowser browser() {
		// Returns the first visible PackageBrowser, so after the browser's Close this gives null.
		for (JInternalFrame f : Desktop.getAllFrames())
			if (f instanceof PackageBrowser && f.isVisible())
				return (PackageBrowser) f;
		return null;
	}

	static JMenuItem browserItem(String label) {
		return TestSupport.item(browser().getJMenuBar().getMenu(0), label);
	}

	static String name(Controller c) {
		return c == null ? null : c.getName();
	}

	/** Every element but ownerships, with its namespace, stereotype, features, ends and views. */
	static List<String> contents() {
		// Ownerships are skipped, and the list is sorted so that comparisons ignore enumeration
		// order. View element 14, for example, yields "ViewElementController null in null <<null>>
		// places Main true"; the last field is whether a view element has a displayed view.
		List<String> all = new ArrayList<String>();
		for (Enumeration<Controller> e = Externalizable.elements(); e.hasMoreElements();) {
			Controller c = e.nextElement();
			if (c instanceof ElementOwnershipController)
				continue;
			String s = c.getClass().getSimpleName() + " " + c.getName() + " in " + name(c.getNamespace()) + " <<"
					+ name(c.getStereotype()) + ">>";
			if (c instanceof ClassifierController)
				for (Object f : ((ClassifierController) c).getFeatures())
					s += " " + name((Controller) f);
			if (c instanceof AssociationEndController)
				s += " " + name(((AssociationEndController) c).getType()) + " " + name(((AssociationEndController) c).getAssociation());
			if (c instanceof ViewElementController)
				s += " " + name(((ViewElementController) c).getModel()) + " " + name(((ViewElementController) c).getDiagram())
						+ " " + (((ViewElementController) c).getViewElement() != null);
			all.add(s);
		}
		Collections.sort(all);
		return all;
	}

	/**
	 * Returns the first diagram found, or null if there is none; DEMO holds one.
	 */
	static DiagramController diagram() {
		for (Enumeration<Controller> e = Externalizable.elements(); e.hasMoreElements();) {
			Controller c = e.nextElement();
			if (c instanceof DiagramController)
				return (DiagramController) c;
		}
		return null;
	}

	static void assertDemoShown(String model) {
		assertEquals(model, Repository.getModel().getName());
		assertEquals("demo", Repository.getTopLevelPackage().getName());
		// The three components are view elements 12, 13 and 14.
		assertEquals(3, diagram().getComponents().size());
		assertTrue(contents().contains("ViewElementController null in null <<null>> places Main true"));
		assertTrue(diagram().getDiagram().isVisible());
	}

	@Test
	public void newOpensTheBrowserOnTheDefaultModelEvenAfterTheBrowserClosedItself() throws Exception {
		click(menu("New"), null);
		assertEquals("Model", Repository.getModel().getName());
		assertEquals("Default", Repository.getTopLevelPackage().getName());
		assertTrue(contents().contains("StereotypeController postcondition in Default <<null>>"));
		click(browserItem("Close"), null);
		assertNull(browser());
		click(menu("New"), null);
		assertNotNull(browser());
	}

	@Test
	public void loadNativeShowsTheDiagramOfTheChosenModelAndASecondLoadReplacesIt() throws Exception {
		click(menu("Load", "Native..."), file("demo.up", DEMO));
		assertDemoShown("Demo");
		// The second file only renames the model. A count of one for the model and 20 elements
		// overall show that the first load's elements were replaced rather than added to.
		click(menu("Load", "Native..."), file("second.up", DEMO.replace("\"Demo\"", "\"Second\"")));
		assertDemoShown("Second");
		assertEquals(1, Collections.frequency(contents(), "ModelController Second in null <<null>>"));
		assertEquals(20, Collections.list(Externalizable.elements()).size());
	}

	@Test
	public void aQuotedNameEndingInAnEscapedBackslashEndsAtItsClosingQuote() throws Exception {
		// The file line reads "dir" followed by four backslashes and the quote. Unescaping pairs
		// gives the name dir with two backslashes, and the string must end at the closing quote
		// rather than treat the last backslash as escaping it.
		click(menu("Load", "Native..."), file("dir.up", DEMO.replace("SET 5 name \"name\"", "SET 5 name \"dir\\\\\\\\\"")));
		assertTrue(contents().contains("ClassController Customer in demo <<null>> dir\\\\ rename"));
	}

	@Test
	public void saveAsWritesTheModelThatLoadsBackTheSame() throws Exception {
		click(menu("Load", "Native..."), file("demo.up", DEMO));
		List<String> before = contents();
		// No text is given, so the save target does not exist before Save As writes it.
		File saved = file("saved model.up", null);
		click(browserItem("Save As..."), saved);
		click(menu("Load", "Native..."), saved);
		assertEquals(before, contents());
		assertDemoShown("Demo");
	}

	@Test
	public void loadReadsAConstraintBodyThatStartsWithAQuote() throws Exception {
		// After text-block escaping, the file holds body "body=\"\\\"a\\\" <>
		// name\",language=\"OCL\"". Unescaping the SET string gives body="\"a\" <>
		// name",language="OCL", whose body field in turn unescapes to "a" <> name.
		click(menu("Load", "Native..."), file("constraint.up", DEMO + """
				NEW UML_CONSTRAINT 21
				SET 21 body "body=\\"\\\\\\"a\\\\\\" <> name\\",language=\\"OCL\\""
				"""));
		for (Enumeration<Controller> e = Externalizable.elements(); e.hasMoreElements();) {
			Controller c = e.nextElement();
			if (c instanceof ConstraintController) {
				BooleanExpression body = ((ConstraintController) c).getBody();
				assertEquals("\"a\" <> name", body.getBody());
				assertEquals("OCL", body.getLanguage());
				return;
			}
		}
		// Reached only when no ConstraintController was loaded.
		throw new AssertionError("no constraint");
	}

	@Test
	public void everyImportRunsToTheEndAndShowsTheModel() throws Exception {
		for (String format : new String[] { "MDL", "CDIF", "XMI", "EIFFEL" }) {
			// New comes first, so each format is loaded over the default model.
			click(menu("New"), null);
			click(menu("Load", format), file("import " + format, DEMO));
			assertDemoShown("Demo");
		}
	}

	@Test
	public void oclToolsOnANewModelWithoutClassesOrObjectsSendsNoExpressionFromTheGoButtons() throws Exception {
		click(menu("New"), null);
		// The Ocl dialog is opened and its two Go buttons are clicked through
		// EngineToolsJobsTest's helpers.
		EngineToolsJobsTest dialogs = new EngineToolsJobsTest();
		dialogs.run(() -> menu("Ocl").doClick(), null);
		JInternalFrame ocl = EngineToolsJobsTest.frame_();
		// Cleared first, so any expression sent by a Go button would leave a non-empty answer.
		UmlautOutputFilter.lastAnswer = "";
		dialogs.run(() -> EngineToolsJobsTest.button(ocl, "Go", 0).doClick(), null);
		dialogs.run(() -> EngineToolsJobsTest.button(ocl, "Go", 1).doClick(), null);
		assertEquals("", UmlautOutputFilter.lastAnswer);
	}

	@Test
	public void exportAsCdifWritesAFile() throws Exception {
		click(menu("Load", "Native..."), file("demo.up", DEMO));
		File cdif = file("demo.cdif", null);
		click(browserItem("Export As CDIF..."), cdif);
		assertTrue(cdif.length() > 0);
		// after an import, the imported model is exported
		click(menu("Load", "MDL"), file("import.mdl", DEMO));
		cdif = file("import.cdif", null);
		click(browserItem("Export As CDIF..."), cdif);
		assertTrue(cdif.length() > 0);
	}

	@Test
	public void loadOfAMissingFileGivesNoModel() throws Exception {
		TestSupport.start();
		// The failed load must return null and leave an ERROR answer that names the path.
		Repository.reset();
		assertNull(Main.mainWindow.load("/no/such/model.up"));
		assertEquals("ERROR \"cannot read /no/such/model.up\"", UmlautOutputFilter.lastAnswer);
	}

	static <T> List<T> all(java.awt.Container in, Class<T> type) {
		// The search is depth-first, with each component listed before its children, so get(0) is
		// the first match in that order.
		List<T> found = new ArrayList<T>();
		for (Component c : in.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof java.awt.Container)
				found.addAll(all((java.awt.Container) c, type));
		}
		return found;
	}

	static JDialog dialog(String title) {
		// Matches only a showing dialog whose title is exactly equal.
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
				return (JDialog) w;
		return null;
	}

	static void press(JDialog in, String label) throws Exception {
		// Clicks every button with this label, each on the event thread, waiting for each click to
		// finish.
		for (AbstractButton b : all(in, AbstractButton.class))
			if (label.equals(b.getText()))
				SwingUtilities.invokeAndWait(b::doClick);
	}

	@Test
	public void libraryIncludesAModuleListsItAndFindsItsElements() throws Exception {
		click(menu("New"), null);
		File module = file("widgets.up", """
				NEW UML_MODEL 1
				NEW UML_PACKAGE 2
				NEW UML_CLASS 3
				NEW UML_ELEMENT_OWNERSHIP 4
				NEW UML_ELEMENT_OWNERSHIP 5
				SET 2 name "lib"
				SET 3 name "Widget"
				ADD owned_element 4 2
				ADD owned_element 1 4
				ADD owned_element 5 3
				ADD owned_element 2 5
				""");
		click(menu("Library..."), null);
		JDialog library = dialog("Browse Library");
		// Pressing Import opens the modal Import Module dialog and blocks. This timer fills in the
		// module path and the module name "widgets", then clicks that dialog's Import.
		Timer t = new Timer(100, null);
		t.addActionListener(e -> {
			JDialog include = dialog("Import Module");
			if (include != null) {
				t.stop();
				List<JTextField> fields = all(include, JTextField.class);
				fields.get(0).setText(module.getPath());
				fields.get(1).setText("widgets");
				for (AbstractButton b : all(include, AbstractButton.class))
					if ("Import".equals(b.getText()))
						b.doClick();
			}
		});
		t.start();
		press(library, "Import");
		assertTrue(contents().contains("ClassController Widget in lib <<null>>"));
		assertTrue(contents().contains("PackageController lib in Model <<null>>"));
		// After the import, the library list shows the module as IN_USE, and the combo box has it
		// selected.
		assertEquals("widgets IN_USE", all(library, JList.class).get(0).getModel().getElementAt(0));
		assertEquals("widgets", all(library, JComboBox.class).get(0).getSelectedItem());
		List<JTextField> search = all(library, JTextField.class);
		// The search fields take the package and then the element: Widget gives an OK answer, and
		// the unknown Gadget gives ERROR "not found".
		search.get(0).setText("lib");
		search.get(1).setText("Widget");
		press(library, "Search");
		assertTrue(UmlautOutputFilter.lastAnswer.startsWith("OK "));
		search.get(1).setText("Gadget");
		press(library, "Search");
		assertEquals("ERROR \"not found\"", UmlautOutputFilter.lastAnswer);
		// Disposed so that it does not stay showing and get matched by a later dialog lookup.
		library.dispose();
	}
}
