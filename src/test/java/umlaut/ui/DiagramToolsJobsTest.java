/*
 * Drives the diagram tools of a freshly created model through diagram popups, the diagram toolbar,
 * canvas items and figure popups, then checks what each step leaves in the model, the browser tree
 * and the drawn figures. Each test body is handed to edt. The steps rely on helpers statically
 * imported from DiagramJobsTest and TestSupport, such as canvasItem, figure, figureItem and last.
 * The choose helper answers the modal element chooser that some items open: a Swing timer polls
 * for the dialog while the click is still blocked. One test also saves the model to a file and
 * loads it back, outside edt, to check that nesting survives the round trip.
 */
package umlaut.ui;

import static org.junit.Assert.*;
import static umlaut.ui.DiagramJobsTest.*;
import static umlaut.ui.TestSupport.edt;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Before;
import org.junit.Test;

import umlaut.ui.controllers.*;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.repository.Repository;
import umlaut.ui.umlElements.deviceObjects.UmlClassifierRoleWithLifeLine;
import umlaut.ui.umlElements.deviceObjects.UmlElement;

/** Diagram tool jobs: diagram node items, draw as scenario, zoom and view items, figure popup items, state kinds. */
public class DiagramToolsJobsTest {

	/**
	 * Runs before every test, so each test starts from a new model; the panel and pkg set here are
	 * what the tests create their diagrams and elements through.
	 */
	@Before
	public void fileNew() throws Exception {
		panel = TestSupport.panel(TestSupport.fileNew());
		pkg = Repository.getTopLevelPackage();
	}

	/**
	 * Creates a class diagram under the top-level package and then adds one canvas item per
	 * argument, 250 pixels apart at y = 40: with Package and Component they land at x = 20 and x =
	 * 270.
	 */
	DiagramController classDiagramWith(String... items) {
		DiagramController d = (DiagramController) create(pkg, pkg.getOwnedElements(), "new Class Diagram");
		for (int i = 0; i < items.length; i++)
			canvasItem(d.getDiagram(), 20 + 250 * i, 40, items[i]);
		return d;
	}

	@Test
	public void diagramNodeShowHideAutosizeAndViewItems() throws Exception {
		edt(() -> {
			DiagramController d = classDiagramWith("Class");
			UmlElement f = figure(d, last(pkg.getOwnedElements()));
			// The width w is measured first and the allocated width is then raised by 100, so
			// Autosize elements has a visible change to undo and must bring the figure back to
			// exactly w.
			int w = f.getWidth();
			f.getController().setAllocatedWidth(w + 100);
			// Hide and Show act on the whole diagram window, as the visibility checks on
			// getDiagram show.
			TestSupport.item(d.popupMenu(panel), "Hide").doClick(0);
			assertFalse(d.getDiagram().isVisible());
			TestSupport.item(d.popupMenu(panel), "Show").doClick(0);
			assertTrue(d.getDiagram().isVisible());
			TestSupport.item(d.popupMenu(panel), "Autosize elements").doClick(0);
			assertEquals(w, f.getWidth());
			// toolbar and popup zoom, reset, redraw, autosize all
			JToolBar bar = TestSupport.find(d.getDiagram(), JToolBar.class);
			((JButton) bar.getComponent(0)).doClick(0);
			canvasItem(d.getDiagram(), 5, 5, "Zoom In");
			// The expected 1.21 is 1.1 × 1.1, reached by toolbar button 0 followed by the canvas
			// Zoom In item.
			assertEquals(1.21, d.getDiagram().getCanvas().getZoomFactor(), 1e-9);
			((JButton) bar.getComponent(1)).doClick(0);
			canvasItem(d.getDiagram(), 5, 5, "Zoom Out");
			// After toolbar button 1 and Zoom Out the factor must be 1.1 × 0.91 = 1.001, not back
			// at 1.0; the 1e-9 tolerance absorbs floating-point rounding.
			assertEquals(1.1 * 0.91, d.getDiagram().getCanvas().getZoomFactor(), 1e-9);
			canvasItem(d.getDiagram(), 5, 5, "Reset Zoom");
			assertEquals(1.0, d.getDiagram().getCanvas().getZoomFactor(), 0);
			// The width is raised again so that Autosize all, run after Redraw, has something to
			// restore.
			f.getController().setAllocatedWidth(w + 100);
			canvasItem(d.getDiagram(), 5, 5, "Redraw");
			canvasItem(d.getDiagram(), 5, 5, "Autosize all");
			assertEquals(w, f.getWidth());
		});
	}

	@Test
	public void drawAsScenarioAndSequenceViewItems() throws Exception {
		edt(() -> {
			// The sequence diagram's model is an interaction whose collaboration owns the roles,
			// so roles grows by one for each ClassifierRole item.
			TestSupport.item(pkg.popupMenu(panel), "new Sequence Diagram").doClick(0);
			DiagramController d = (DiagramController) last(pkg.getOwnedElements());
			InteractionController i = (InteractionController) d.getModel();
			Vector roles = i.getCollaboration().getOwnedElements();
			canvasItem(d.getDiagram(), 20, 40, "ClassifierRole");
			// a keeps the first role so that it can still be told apart once the second role has
			// been added.
			Controller a = last(roles);
			canvasItem(d.getDiagram(), 250, 40, "ClassifierRole");
			select(figure(d, a), figure(d, last(roles)));
			canvasItem(d.getDiagram(), 500, 400, "Message");
			canvasItem(d.getDiagram(), 500, 400, "Zoom In");
			// the lifeline is painted at zoom: dashes in the scaled lifeline's column
			BufferedImage img = new BufferedImage(700, 500, BufferedImage.TYPE_INT_RGB);
			// The canvas is painted into a 700 by 500 image after one Zoom In, so the lifeline's
			// unscaled x is multiplied by that same 1.1 to find its painted column.
			d.getDiagram().getCanvas().paint(img.getGraphics());
			int x = (int) (((UmlClassifierRoleWithLifeLine) figure(d, a)).getLifeLineLocation().x * 1.1), dashes = 0;
			// Rows 150 to 329 are scanned. A row counts when the bitwise AND of the pixels at x -
			// 1, x and x + 1 has no colour bit set, which a black pixel at any of the three
			// guarantees. More than 50 of the 180 rows must count.
			for (int y = 150; y < 330; y++)
				dashes += (img.getRGB(x - 1, y) & img.getRGB(x, y) & img.getRGB(x + 1, y) & 0xffffff) == 0 ? 1 : 0;
			assertTrue("dashes " + dashes, dashes > 50);
			canvasItem(d.getDiagram(), 500, 400, "Autosize");
			canvasItem(d.getDiagram(), 500, 400, "Reset Zoom");
			assertEquals(1.0, d.getDiagram().getCanvas().getZoomFactor(), 0);
			// Draw as scenario must open a second, visible diagram for the same interaction; the
			// two figure calls on s then ask for the newest role and message in that scenario.
			DiagramController s = (DiagramController) create(i, pkg.getOwnedElements(), "Draw as scenario");
			assertNotSame(d, s);
			assertSame(i, s.getModel());
			assertTrue(s.getDiagram().isVisible());
			figure(s, last(roles));
			figure(s, last(i.getMessages()));
			// a destruction undisplayed from the first diagram: its target there loses the destroy mark
			// and no longer follows the message, which the scenario turns into a creation
			TestSupport.item(figure(d, last(i.getMessages())).getPopupMenu(), "Transform into...", "Destruction").doClick(0);
			// The target's y is recorded before the undisplay, because the later Creation
			// transform, made on the scenario's copy of the message, must leave this figure where
			// it was.
			UmlElement target = figure(d, last(roles));
			int y = target.getY();
			TestSupport.item(figure(d, last(i.getMessages())).getPopupMenu(), "Undisplay").doClick(0);
			// Component 2 of the target figure is the destroy mark, and it must be hidden once the
			// message is undisplayed here.
			assertFalse(target.getComponent(2).isVisible());
			TestSupport.item(figure(s, last(i.getMessages())).getPopupMenu(), "Transform into...", "Creation").doClick(0);
			assertEquals(y, target.getY());
		});
	}

	/** Clicks the item; in the chooser it opens, the user picks the element and presses the button. Answers the chooser's combo. */
	static JComboBox choose(JMenuItem item, Controller chosen, String button) {
		// A one-element array lets the timer's listener hand the combo back to this method, since
		// a lambda may not assign a local.
		JComboBox[] combo = new JComboBox[1];
		// Polls every 50 ms. The timer can fire while doClick below is still blocked, because a
		// modal dialog runs its own event loop. On a showing JDialog it stops, selects chosen in
		// the dialog's combo and presses the named button, which closes the dialog and lets
		// doClick return.
		Timer t = new Timer(50, null);
		t.addActionListener(e -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof JDialog) {
					t.stop();
					(combo[0] = TestSupport.find(w, JComboBox.class)).setSelectedItem(chosen);
					EditorJobsTest.button(w, button).doClick(0);
				}
		});
		t.start();
		item.doClick(0);
		// The item must open a modal dialog: only then has the timer filled combo[0] by this line;
		// otherwise null is returned.
		return combo[0];
	}

	@Test
	public void elementChoosersFollowTheRepositoryOnlyWhileInUse() throws Exception {
		edt(() -> {
			DiagramController d = classDiagramWith("Class");
			ClassController a = (ClassController) last(pkg.getOwnedElements());
			PatternOccurrenceController o = (PatternOccurrenceController) create(pkg, pkg.getOwnedElements(), "new Pattern Occurrence");
			// The occurrence is added to the diagram directly, so its figure offers the New
			// participant and Edit items used below.
			DiagramUtilities.addElement(d, o, 400, 300);
			// the chooser of a closed dialog takes in no later element
			JComboBox closed = choose(TestSupport.item(figure(d, o).getPopupMenu(), "New participant"), a, "Yes");
			// The item count of the closed chooser's combo is taken before another class is
			// created and must not change afterwards.
			int items = closed.getItemCount();
			create(pkg, pkg.getOwnedElements(), "new Class");
			assertEquals(items, closed.getItemCount());
			// the chooser of the open occurrence editor lets a figure it never listed go without an error
			JLabel[] lines = console();
			TestSupport.item(figure(d, o).getPopupMenu(), "Edit").doClick(0);
			TestSupport.item(figure(d, a).getPopupMenu(), "Undisplay").doClick(0);
			assertNull(a.getPresentation(d));
			assertArrayEquals(lines, console());
		});
	}

	/** The lines of the UMLAUT Console. */
	static JLabel[] console() {
		// Finds the desktop frame by its title and returns its labels in depth-first component
		// order; with no such frame the test fails with an AssertionError.
		for (JInternalFrame f : Desktop.getAllFrames())
			if ("UMLAUT Console".equals(f.getTitle()))
				return EditorJobsTest.all(f, JLabel.class).toArray(new JLabel[0]);
		throw new AssertionError("no console");
	}

	@Test
	public void figurePopupItems() throws Exception {
		edt(() -> {
			DiagramController d = classDiagramWith("Package", "Component");
			// Package and Component were added in that order, so the package is the second-to-last
			// owned element and the component the last.
			PackageController p = (PackageController) pkg.getOwnedElements().get(pkg.getOwnedElements().size() - 2);
			ComponentController c = (ComponentController) last(pkg.getOwnedElements());
			UmlElement fp = figure(d, p);
			// The class is added at (5, 25) in the package figure; the next assertion converts
			// that point into the class figure's parent coordinates to prove it was placed there.
			figureItem(fp, 5, 25, "Add Class").doClick(0);
			ClassController k = (ClassController) last(p.getOwnedElements());
			UmlElement fk = k.getPresentation(d).getViewElement();
			assertTrue("nested in the package figure", SwingUtilities.isDescendingFrom(fk, fp) && fk.getWidth() > 0);
			assertEquals("where clicked", SwingUtilities.convertPoint(fp, 5, 25, fk.getParent()), fk.getLocation());
			TestSupport.item(fp.getPopupMenu(), "Autosize").doClick(0);
			assertTrue("the package grows around it", fp.getHeight() > fk.getHeight() && fp.getWidth() >= fk.getWidth());
			for (String add : new String[] { "Add Package", "Add Node", "Add Component" }) {
				figureItem(fp, 40, 30, add).doClick(0);
				// Each added element's view is found as the last component of the diagram
				// controller, and it must sit at the clicked point.
				UmlElement v = ((ViewElementController) d.getComponents().lastElement()).getViewElement();
				assertEquals(add + " where clicked", SwingUtilities.convertPoint(fp, 40, 30, v.getParent()), v.getLocation());
			}
			figureItem(fp, 40, 30, "Add Enumeration Type").doClick(0);
			EnumerationController e = (EnumerationController) last(p.getOwnedElements());
			// The enumeration is nested through the package figure, and its Add Enumeration
			// Literal item must add exactly one literal.
			TestSupport.item(figure(d, e).getPopupMenu(), "Add Enumeration Literal").doClick(0);
			assertEquals(1, e.getLiterals().size());
			figureItem(figure(d, c), 40, 20, "Add Component").doClick(0);
			// The figure call on the last element on the right side of c.resident asks for the
			// component just added through c's figure.
			figure(d, last((Vector) c.resident.getRhsObjects()));
			figureItem(figure(d, c), 40, 20, "Add Node").doClick(0);
			// an element chosen, then Cancel: nothing is drawn or added
			InterfaceController i = (InterfaceController) create(pkg, pkg.getOwnedElements(), "new Interface");
			// Cancel after picking i must leave the interface undrawn on d, and below must leave
			// the occurrence with no participants.
			choose(TestSupport.item(figure(d, c).getPopupMenu(), "implement Interface"), i, "Cancel");
			assertNull(i.getPresentation(d));
			PatternOccurrenceController o = (PatternOccurrenceController) create(pkg, pkg.getOwnedElements(), "new Pattern Occurrence");
			DiagramUtilities.addElement(d, o, 400, 300); // as a drop from the browser does
			choose(TestSupport.item(figure(d, o).getPopupMenu(), "New participant"), i, "Cancel");
			assertEquals(0, o.getParticipants().size());
			// With Yes the interface is drawn at the clicked point converted to canvas
			// coordinates, first from the class figure and below from the component figure.
			choose(figureItem(fk, 5, 5, "implements Interface"), i, "Yes");
			assertEquals("drawn where clicked", SwingUtilities.convertPoint(fk, 5, 5, d.getDiagram().getCanvas()), figure(d, i).getLocation());
			InterfaceController j = (InterfaceController) create(pkg, pkg.getOwnedElements(), "new Interface");
			choose(figureItem(figure(d, c), 40, 20, "implement Interface"), j, "Yes");
			assertEquals("drawn where clicked", SwingUtilities.convertPoint(figure(d, c), 40, 20, d.getDiagram().getCanvas()), figure(d, j).getLocation());
		});
		// saved and loaded again, the class is still drawn inside the package
		File saved = ModelFileJobsTest.file("nested.up", null);
		// These steps run outside edt: the model is saved to nested.up and then loaded back from
		// the same file.
		ModelFileJobsTest.click(ModelFileJobsTest.browserItem("Save As..."), saved);
		ModelFileJobsTest.click(ModelFileJobsTest.menu("Load", "Native..."), saved);
		UmlElement pack = null, nested = null;
		// Among all externalized elements the class and package view controllers give the two
		// figures to compare, the last of each kind winning, and every node view must still have a
		// UmlElement ancestor.
		for (Object o : Collections.list(Externalizable.elements()))
			if (o instanceof ViewElementController && ((ViewElementController) o).getModel() instanceof ClassController)
				nested = ((ViewElementController) o).getViewElement();
			else if (o instanceof ViewElementController && ((ViewElementController) o).getModel() instanceof PackageController)
				pack = ((ViewElementController) o).getViewElement();
			else if (o instanceof ViewElementController && ((ViewElementController) o).getModel() instanceof NodeController)
				assertNotNull("the nodes added by the package and the component stay inside them",
						SwingUtilities.getAncestorOfClass(UmlElement.class, ((ViewElementController) o).getViewElement()));
		// The reloaded class figure must sit inside the reloaded package figure.
		assertTrue(SwingUtilities.isDescendingFrom(nested, pack));
	}

	@Test
	public void everyStateKindAndImplementationItems() throws Exception {
		edt(() -> {
			ClassController c = (ClassController) create(pkg, pkg.getOwnedElements(), "new Class");
			TestSupport.item(c.popupMenu(panel), "Attach StateMachine").doClick(0);
			// The state machine is the class's first behavior after Attach StateMachine, and the
			// statechart diagram is attached to that machine.
			StateMachineController m = (StateMachineController) c.getBehaviors().get(0);
			DiagramController d = (DiagramController) create(m, pkg.getOwnedElements(), "Attach StateChart Diagram");
			for (String kind : new String[] { "Initial State", "Final State", "Branch State", "Shallow History State",
					"Fork State", "Join State", "Action State", "Object Flow State" }) {
				// Every kind is added at the same point, and the figure call on the newest
				// substate of the machine's top state asks for its drawing.
				canvasItem(d.getDiagram(), 300, 200, kind);
				figure(d, last(m.getTop().getSubstates()));
			}
			canvasItem(d.getDiagram(), 300, 300, "Note");
			// The Note item must create a comment element that also shows up in the browser tree.
			assertTrue(((ViewElementController) d.getComponents().lastElement()).getModel() instanceof CommentController);
			assertTrue("the note is in the browser", inTree(((ViewElementController) d.getComponents().lastElement()).getModel()));

			DiagramController impl = (DiagramController) create(pkg, pkg.getOwnedElements(), "new Implementation Diagram");
			canvasItem(impl.getDiagram(), 20, 40, "Node");
			NodeController n = (NodeController) last(pkg.getOwnedElements());
			canvasItem(impl.getDiagram(), 300, 200, "Object");
			// With the new object and the node selected, the Dependency item must add a dependency
			// to the package that is both drawn and in the browser.
			select(figure(impl, last(pkg.getOwnedElements())), figure(impl, n));
			expanded();
			canvasItem(impl.getDiagram(), 200, 200, "Dependency");
			assertTrue(figure(impl, last(pkg.getOwnedElements())).getModel() instanceof DependencyController);
			assertTrue("the dependency is in the browser", inTree(last(pkg.getOwnedElements())));
			impl.getDiagram().clearSelection();
			figureItem(figure(impl, n), 20, 30, "Add Node").doClick(0);
			assertTrue(((ViewElementController) impl.getComponents().lastElement()).getModel() instanceof NodeController);
			canvasItem(impl.getDiagram(), 300, 300, "Component");
			// The owner array is built after the Component item, so its second entry is the
			// package's last owned element at that moment; every add on both owners must reach the
			// browser and land at the clicked point.
			for (Controller owner : new Controller[] { n, last(pkg.getOwnedElements()) })
				for (String add : new String[] { "Add Node", "Add Component", "Add Object" }) {
					figureItem(figure(impl, owner), 40, 40, add).doClick(0);
					UmlElement v = ((ViewElementController) impl.getComponents().lastElement()).getViewElement();
					assertTrue(add + " is in the browser", inTree(v.getModel()));
					assertEquals(add + " where clicked", SwingUtilities.convertPoint(figure(impl, owner), 40, 40, v.getParent()), v.getLocation());
				}
		});
	}
}
