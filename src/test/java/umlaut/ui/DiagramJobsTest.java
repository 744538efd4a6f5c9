/*
 * Drives diagrams as a user does. Diagrams come from browser popup items, elements are placed with
 * the canvas popup at the right-clicked point, and relation ends are chosen by pressing figures in
 * order. Figures are moved, resized and removed with synthetic mouse and key events dispatched
 * straight to components. New elements are found by position in owner vectors: create reads the
 * index at the list's old size, and last takes the final element, so each step expects one
 * appended element. The @Before method builds a fresh model and browser panel, and the checks look
 * at controllers, canvas figures and the browser tree.
 */
package umlaut.ui;

import static umlaut.ui.TestSupport.edt;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import umlaut.ui.umlElements.deviceObjects.UmlClassifierRoleWithLifeLine;
import umlaut.ui.base.userObjects.Composite;
import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.controllers.*;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.editors.packageBrowser.PackageBrowserPanel;
import umlaut.ui.repository.Repository;
import umlaut.ui.repository.UmlStereotypeList;
import umlaut.ui.umlElements.deviceObjects.UAttributes;
import umlaut.ui.umlElements.deviceObjects.UOperations;
import umlaut.ui.umlElements.deviceObjects.UStereotypeTextField;
import umlaut.ui.umlElements.deviceObjects.UmlElement;

/** Diagram jobs: the diagrams opened from the browser popups, their canvas popup items and the mouse and keys. */
public class DiagramJobsTest {
	/**
	 * Static so the static helpers can reach them; fileNew replaces both before each test, and
	 * useCaseDiagram also calls it partway through.
	 */
	static PackageBrowserPanel panel;
	static PackageController pkg;

	@Before
	public void fileNew() throws Exception {
		panel = TestSupport.panel(TestSupport.fileNew());
		pkg = Repository.getTopLevelPackage();
	}

	/** Clicks the browser popup item of the node; answers the element it added to the owner's list. */
	static Controller create(Controller node, Vector owned, String... labels) {
		int n = owned.size();
		TestSupport.item(node.popupMenu(panel), labels).doClick(0);
		// The element is read at the list's old size, so it must be appended at the end; a click
		// that adds nothing fails here with an index exception.
		return (Controller) owned.get(n);
	}

	static void mouse(Component c, int id, int x, int y, boolean popup) {
		// Popup events carry button 3 with its down mask and the popup-trigger flag; other events
		// are button 1 with no modifiers. Every event has a click count of 1.
		c.dispatchEvent(new MouseEvent(c, id, 0, popup ? MouseEvent.BUTTON3_DOWN_MASK : 0, x, y, 1, popup,
				popup ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1));
	}

	/** Right-click on the canvas at x,y, then the canvas popup item. */
	static void canvasItem(NewDiagram d, int x, int y, String label) {
		// The press and the click mark the point the item then places at, as the first class
		// landing at 40,60 shows. The menu path is then cleared so that no popup stays selected
		// while the item is clicked directly.
		mouse(d.getCanvas(), MouseEvent.MOUSE_PRESSED, x, y, true);
		mouse(d.getCanvas(), MouseEvent.MOUSE_CLICKED, x, y, true);
		MenuSelectionManager.defaultManager().clearSelectedPath();
		TestSupport.item(d.getPopupMenu(), label).doClick(0);
	}

	/** Right-click on the figure at x,y; answers the item of the figure popup. */
	static JMenuItem figureItem(UmlElement f, int x, int y, String label) {
		// Same sequence as canvasItem, but on the figure, and the item is answered instead of
		// clicked so the caller decides when to click.
		mouse(f, MouseEvent.MOUSE_PRESSED, x, y, true);
		mouse(f, MouseEvent.MOUSE_CLICKED, x, y, true);
		MenuSelectionManager.defaultManager().clearSelectedPath();
		return TestSupport.item(f.getPopupMenu(), label);
	}

	static UmlElement figure(DiagramController d, Controller model) {
		ViewElementController view = model.getPresentation(d);
		// Fails unless the element has a view in this diagram whose figure sits under the canvas
		// and has been laid out to a nonzero width.
		assertNotNull("no view of " + model, view);
		UmlElement fig = view.getViewElement();
		assertTrue("not on the canvas: " + model, SwingUtilities.isDescendingFrom(fig, d.getDiagram().getCanvas()) && fig.getWidth() > 0);
		return fig;
	}

	/** Presses the figures in order, as a user selects the ends of a relation. */
	static void select(UmlElement... figures) {
		// Each plain press at 3,3 lands inside the figure; the relation items take their ends in
		// this order, so the first figure pressed becomes the association's from end.
		for (UmlElement f : figures)
			mouse(f, MouseEvent.MOUSE_PRESSED, 3, 3, false);
	}

	static Controller last(Vector v) {
		return (Controller) v.lastElement();
	}

	/** Opens every row of the browser, as a user does to see the elements; answers its tree. */
	static JTree expanded() {
		JTree tree = TestSupport.find(panel, JTree.class);
		// getRowCount is read again on each pass, so rows revealed by an expansion are expanded
		// too.
		for (int i = 0; i < tree.getRowCount(); i++)
			tree.expandRow(i);
		return tree;
	}

	/** The opened browser shows the element on one of its rows. */
	static boolean inTree(Controller c) {
		JTree tree = expanded();
		for (int i = 0; i < tree.getRowCount(); i++)
			if (tree.getPathForRow(i).getLastPathComponent() == c)
				return true;
		return false;
	}

	@Test
	public void classDiagram() throws Exception {
		edt(() -> {
			DiagramController d = (DiagramController) create(pkg, pkg.getOwnedElements(), "new Class Diagram");
			NewDiagram diagram = d.getDiagram();
			assertTrue(diagram.isVisible());
			canvasItem(diagram, 40, 60, "Class");
			ClassController a = (ClassController) last(pkg.getOwnedElements());
			UmlElement fa = figure(d, a);
			// The right-click point 40,60 becomes the figure's location at zoom 1.
			assertEquals(40, fa.getX());
			assertEquals(60, fa.getY());
			canvasItem(diagram, 300, 60, "Class");
			ClassController b = (ClassController) last(pkg.getOwnedElements());
			select(fa, figure(d, b));
			canvasItem(diagram, 150, 200, "Association");
			AssociationController as = (AssociationController) last(pkg.getOwnedElements());
			// The first figure pressed is the from end, which is typed by the first class.
			assertSame(a, as.getFromAssociationEnd().getType());
			figure(d, as);
			select(fa, figure(d, b));
			canvasItem(diagram, 150, 200, "Inheritance");
			GeneralizationController g = (GeneralizationController) last(pkg.getOwnedElements());
			// The inheritance is recorded as the first generalization of the first class pressed.
			assertSame(g, a.getGeneralizations().get(0));
			figure(d, g);
			// each participant chosen for a pattern occurrence dropped from the browser: its line reads the role name
			PatternOccurrenceController o = (PatternOccurrenceController) create(pkg, pkg.getOwnedElements(), "new Pattern Occurrence");
			DiagramUtilities.addElement(d, o, 150, 300);
			for (ClassController c : new ClassController[] { a, b }) {
				DiagramToolsJobsTest.choose(TestSupport.item(figure(d, o).getPopupMenu(), "New participant"), c, "Yes");
				PatternParticipationController p = (PatternParticipationController) last(o.getParticipants());
				Vector<String> painted = new Vector<>(); // the labels laid out for the text they hold
				// A label whose size equals its preferred size is taken as laid out for the text
				// it holds; the role name must be among those labels.
				for (Object l : Collections.list(((Composite) figure(d, p).getUserObject()).elements()))
					if (l instanceof StringObject && ((StringObject) l).getSize().equals(((StringObject) l).getPreferredSize()))
						painted.add(((StringObject) l).getLabel());
				assertTrue(painted + "", painted.contains(p.getRolename()));
			}
			diagram.setRelativeZoomFactor(2.0); // as Zoom In does with 1.1; placement points are divided by the zoom
			canvasItem(diagram, 200, 400, "Class");
			// At zoom 2.0 the point 200,400 is divided down, so the class lands at 100,200.
			assertEquals(new java.awt.Point(100, 200), figure(d, last(pkg.getOwnedElements())).getLocation());
		});
	}

	/** Creates two elements with the canvas item, selects them in order and relates them with the other item. */
	static Controller[] pair(DiagramController d, Vector owned, String create, String relate) {
		// Fixed points: 20,40 and 250,40 for the two elements and 500,300 for the relation item,
		// which are far enough apart to hit empty canvas.
		canvasItem(d.getDiagram(), 20, 40, create);
		Controller a = last(owned);
		canvasItem(d.getDiagram(), 250, 40, create);
		Controller b = last(owned);
		select(figure(d, a), figure(d, b));
		canvasItem(d.getDiagram(), 500, 300, relate);
		Controller r = last(owned);
		// Fails if the relation got no figure on this canvas.
		figure(d, r);
		return new Controller[] { a, b, r };
	}

	/** A note from the canvas popup, selected after the element, is attached to it with Attach note. */
	static void attachNote(DiagramController d, Controller element) {
		canvasItem(d.getDiagram(), 300, 320, "Note");
		// The note is read as the diagram's last view component, not from an owner list.
		Controller note = ((ViewElementController) d.getComponents().lastElement()).getModel();
		// Clearing first leaves the element and the note as the only two selections, in that
		// order.
		d.getDiagram().clearSelection();
		select(figure(d, element), figure(d, note));
		canvasItem(d.getDiagram(), 580, 390, "Attach note");
		// The element's comment association must now list the note.
		assertTrue("note attached", ((Vector) element.comment.getRhsObjects()).contains(note));
	}

	@Test
	public void collaborationDiagram() throws Exception {
		edt(() -> {
			CollaborationController c = (CollaborationController) create(pkg, pkg.getOwnedElements(), "new Collaboration");
			DiagramController d = (DiagramController) create(c, pkg.getOwnedElements(), "Attach Collaboration Diagram");
			// Roles and the association role are appended to the collaboration's owned elements,
			// so that vector is the one handed in.
			Controller[] made = pair(d, c.getOwnedElements(), "ClassifierRole", "AssociationRole");
			assertTrue(made[2] instanceof AssociationRoleController);
		});
	}

	@Test
	public void useCaseDiagram() throws Exception {
		edt(() -> {
			DiagramController d = (DiagramController) create(pkg, pkg.getOwnedElements(), "new Use Case Diagram");
			Controller[] made = pair(d, pkg.getOwnedElements(), "UseCase", "Uses");
			// Uses is recorded as the first generalization of the first use case.
			assertSame(made[2], ((UseCaseController) made[0]).getGeneralizations().get(0));
			d.getDiagram().clearSelection(); // the use case relations keep their selection
			// Pressed in reverse order, so Extends runs from the second use case to the first.
			select(figure(d, made[1]), figure(d, made[0]));
			canvasItem(d.getDiagram(), 100, 300, "Extends");
			figure(d, last(pkg.getOwnedElements()));
			canvasItem(d.getDiagram(), 400, 40, "Actor");
			Controller actor = last(pkg.getOwnedElements());
			d.getDiagram().clearSelection();
			select(figure(d, actor), figure(d, made[0]));
			canvasItem(d.getDiagram(), 300, 200, "Communicates");
			// Communicates between an actor and a use case produces an association.
			assertTrue(figure(d, last(pkg.getOwnedElements())).getModel() instanceof AssociationController);
			attachNote(d, actor);
		});
		fileNew(); // the next actor takes the new model's stereotype
		edt(() -> {
			DiagramController d = (DiagramController) create(pkg, pkg.getOwnedElements(), "new Use Case Diagram");
			canvasItem(d.getDiagram(), 400, 40, "Actor");
			// The stereotype looked up by name after the new model was built must be the same
			// object the new actor carries.
			assertSame(UmlStereotypeList.getStereotype("actor"), last(pkg.getOwnedElements()).getStereotype());
		});
	}

	@Test
	public void implementationDiagram() throws Exception {
		edt(() -> {
			DiagramController d = (DiagramController) create(pkg, pkg.getOwnedElements(), "new Implementation Diagram");
			Controller[] made = pair(d, pkg.getOwnedElements(), "Object", "Link");
			assertTrue(made[2] instanceof LinkController);
			UmlElement object = figure(d, made[0]);
			// Undisplay removes only the view; the element stays in the model, and its figure
			// loses its parent.
			TestSupport.item(object.getPopupMenu(), "Undisplay").doClick(0);
			assertNull("an undisplayed object leaves the canvas", object.getParent());
			canvasItem(d.getDiagram(), 20, 300, "Node");
			figure(d, last(pkg.getOwnedElements()));
			canvasItem(d.getDiagram(), 300, 300, "Component");
			figure(d, last(pkg.getOwnedElements()));
		});
	}

	@Test
	public void sequenceDiagram() throws Exception {
		edt(() -> {
			TestSupport.item(pkg.popupMenu(panel), "new Sequence Diagram").doClick(0);
			DiagramController d = (DiagramController) last(pkg.getOwnedElements());
			// The sequence diagram's model is an interaction; its collaboration owns the roles,
			// and its messages vector receives the message.
			InteractionController i = (InteractionController) d.getModel();
			Controller[] made = pair(d, i.getCollaboration().getOwnedElements(), "ClassifierRole", "Message");
			MessageController msg = (MessageController) last(i.getMessages());
			// the message spans the two lifelines, and each role's head stays on top of its lifeline
			UmlClassifierRoleWithLifeLine from = (UmlClassifierRoleWithLifeLine) figure(d, made[0]);
			UmlClassifierRoleWithLifeLine to = (UmlClassifierRoleWithLifeLine) figure(d, made[1]);
			// The message figure is exactly as wide as the gap between the two lifelines.
			assertEquals(to.getLifeLineLocation().x - from.getLifeLineLocation().x, figure(d, msg).getWidth());
			// Component 0 of a role figure is its head, and it must stay at y 0.
			assertEquals(0, from.getComponent(0).getY());
			TestSupport.item(figure(d, msg).getPopupMenu(), "Transform into...", "Creation").doClick(0);
			// Creation turns the message's action into a sequence whose first action is a create
			// action.
			assertTrue(((ActionSequenceController) msg.getAction()).getActions().get(0) instanceof CreateActionController);
			// the message refits to its label, and a right-click on the label opens the message popup
			UmlElement fm = figure(d, msg);
			// After the transform, the figure's height matches its preferred height.
			assertEquals(fm.getPreferredSize().height, fm.getHeight());
			mouse(fm.getComponent(0), MouseEvent.MOUSE_PRESSED, 3, 3, true);
			mouse(fm.getComponent(0), MouseEvent.MOUSE_CLICKED, 3, 3, true);
			// A popup press on component 0, the label, must open exactly one menu, and that menu's
			// invoker is the message figure rather than the label.
			assertEquals(1, MenuSelectionManager.defaultManager().getSelectedPath().length);
			assertSame(fm, ((JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0]).getInvoker());
			MenuSelectionManager.defaultManager().clearSelectedPath();
			// a destruction turned into a creation: the target loses its destroy mark
			TestSupport.item(fm.getPopupMenu(), "Transform into...", "Destruction").doClick(0);
			// Component 2 of the target role figure is shown after Destruction and hidden again
			// after Creation.
			assertTrue(to.getComponent(2).isVisible());
			TestSupport.item(fm.getPopupMenu(), "Transform into...", "Creation").doClick(0);
			assertFalse(to.getComponent(2).isVisible());
		});
	}

	@Test
	public void stateChartDiagram() throws Exception {
		edt(() -> {
			ClassController c = (ClassController) create(pkg, pkg.getOwnedElements(), "new Class");
			TestSupport.item(c.popupMenu(panel), "Attach StateMachine").doClick(0);
			// Attach StateMachine puts the machine first in the class's behaviors.
			StateMachineController m = (StateMachineController) c.getBehaviors().get(0);
			DiagramController d = (DiagramController) create(m, pkg.getOwnedElements(), "Attach StateChart Diagram");
			figure(d, m.getTop());
			// Simple states are appended to the top state's substates, so that vector is the one
			// handed in.
			Controller[] made = pair(d, m.getTop().getSubstates(), "Simple State", "Transition");
			attachNote(d, made[0]);
		});
	}

	@Test
	public void stateChartDiagramOfAMethodAReceptionAndNoContext() throws Exception {
		edt(() -> {
			ClassController c = (ClassController) create(pkg, pkg.getOwnedElements(), "new Class");
			Vector<StateMachineController> machines = new Vector<>();
			// A method and a reception each get their own machine, read as the first behavior of
			// that feature.
			for (String feature : new String[] { "New Method", "New Reception" }) {
				Controller f = create(c, c.getFeatures(), feature);
				TestSupport.item(f.popupMenu(panel), "Attach StateMachine").doClick(0);
				machines.add((StateMachineController) f.getBehaviors().get(0));
			}
			// a state machine with no context, as a loaded model may hold one in its package
			StateMachineController free = (StateMachineController) Repository.createModelElement(umlaut.ui.interpreter.ClassList.STATE_MACHINE);
			Repository.addAssociation(pkg.ownedElement, pkg, free);
			// A top composite state is linked by hand, because figure(d, m.getTop()) below needs
			// one.
			Repository.addAssociation(free.top, free, Repository.createModelElement(umlaut.ui.interpreter.ClassList.COMPOSITE_STATE));
			machines.add(free);
			for (StateMachineController m : machines) {
				// Every machine, whatever its context, must get a diagram whose model is that
				// machine, listed in the browser, with the top state drawn.
				DiagramController d = (DiagramController) create(m, pkg.getOwnedElements(), "Attach StateChart Diagram");
				assertSame(m, d.getModel());
				assertTrue("the diagram is in the browser", inTree(d));
				figure(d, m.getTop());
			}
		});
	}

	@Test
	public void moveAndResizeWithTheMouse() throws Exception {
		edt(() -> {
			DiagramController d = (DiagramController) create(pkg, pkg.getOwnedElements(), "new Class Diagram");
			Controller[] made = pair(d, pkg.getOwnedElements(), "Class", "Association");
			UmlElement fa = figure(d, made[0]), path = figure(d, made[2]);
			java.awt.Rectangle before = path.getBounds();
			mouse(fa, MouseEvent.MOUSE_MOVED, 5, 5, false);
			// Move, then drag from 5,5 to 35,105: the 30,100 shift takes the class from 20,40 to
			// 50,140.
			mouse(fa, MouseEvent.MOUSE_DRAGGED, 5, 5, false);
			mouse(fa, MouseEvent.MOUSE_DRAGGED, 35, 105, false);
			mouse(fa, MouseEvent.MOUSE_RELEASED, 35, 105, false);
			assertEquals(50, fa.getX());
			assertEquals(140, fa.getY());
			assertNotEquals("the path follows", before, path.getBounds());
			int w = fa.getWidth();
			// Starting one pixel inside the east edge makes the drag a resize rather than a move.
			mouse(fa, MouseEvent.MOUSE_MOVED, w - 1, 5, false); // east edge
			mouse(fa, MouseEvent.MOUSE_DRAGGED, w - 1, 5, false);
			mouse(fa, MouseEvent.MOUSE_DRAGGED, w + 40, 5, false);
			// Dragging out to w + 40 sets the allocated width to w + 40, while x stays at 50.
			assertEquals(w + 40, fa.getController().getAllocatedWidth());
			assertEquals(50, fa.getX());
			// a drag begun on the empty canvas moves the figure it passes over, each drag from its own start
			Component canvas = d.getDiagram().getCanvas();
			for (int drag = 0; drag < 2; drag++) {
				// The press at 5,400 is on empty canvas. The first drag event lands on the class,
				// and only the step to the next event moves it by 10. So the first pass takes x
				// from 50 to 60, and the second pass, dragging from 80 to 90, takes it to 70.
				mouse(canvas, MouseEvent.MOUSE_PRESSED, 5, 400, false);
				mouse(canvas, MouseEvent.MOUSE_DRAGGED, 60 + drag * 20, 150, false);
				mouse(canvas, MouseEvent.MOUSE_DRAGGED, 70 + drag * 20, 150, false);
				mouse(canvas, MouseEvent.MOUSE_RELEASED, 70 + drag * 20, 150, false);
				assertEquals(60 + drag * 10, fa.getX());
			}
		});
	}

	@Test
	public void deleteKeyRemovesTheSelectedViews() throws Exception {
		edt(() -> {
			// use cases, whose selection shows, so deselecting them redraws them
			DiagramController d = (DiagramController) create(pkg, pkg.getOwnedElements(), "new Use Case Diagram");
			canvasItem(d.getDiagram(), 40, 60, "UseCase");
			Controller a = last(pkg.getOwnedElements());
			canvasItem(d.getDiagram(), 240, 60, "UseCase");
			Controller b = last(pkg.getOwnedElements());
			UmlElement fa = figure(d, a), fb = figure(d, b);
			select(fa);
			Component canvas = d.getDiagram().getCanvas();
			// The Delete key press is dispatched straight to the canvas with only the first use
			// case selected.
			canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
			// Only the view goes away: the presentation is gone and the figure is off the canvas,
			// but the model element stays and the second figure is untouched.
			assertNull(a.getPresentation(d));
			assertNull("the figure leaves the canvas", fa.getParent());
			assertEquals("and the selection", 0, d.getDiagram().getSelections().length);
			assertTrue("the model element stays", pkg.getOwnedElements().contains(a));
			assertSame(canvas, fb.getParent());
			// Undisplay, from the figure popup, does the same for one figure
			select(fb);
			TestSupport.item(fb.getPopupMenu(), "Undisplay").doClick(0);
			assertNull(b.getPresentation(d));
			assertNull(fb.getParent());
			assertEquals(0, d.getDiagram().getSelections().length);
			assertTrue(pkg.getOwnedElements().contains(b));
		});
	}

	@Test
	public void browserDeleteOfADrawnClassAndOfItsFeatures() throws Exception {
		edt(() -> {
			DiagramController d = (DiagramController) create(pkg, pkg.getOwnedElements(), "new Class Diagram");
			canvasItem(d.getDiagram(), 40, 60, "Class");
			ClassController a = (ClassController) last(pkg.getOwnedElements());
			// Two attributes and two operations are made, so deleting one of each must leave the
			// figure's lists at size 1.
			create(a, a.getFeatures(), "New Attribute");
			Controller att = create(a, a.getFeatures(), "New Attribute");
			create(a, a.getFeatures(), "New Operation");
			Controller op = create(a, a.getFeatures(), "New Operation");
			UmlElement fa = figure(d, a);
			TestSupport.item(att.popupMenu(panel), "Delete").doClick(0);
			TestSupport.item(op.popupMenu(panel), "Delete").doClick(0);
			assertFalse(inTree(att) || inTree(op));
			assertEquals(1, TestSupport.find(fa, UAttributes.class).getModel().getSize());
			assertEquals(1, TestSupport.find(fa, UOperations.class).getModel().getSize());
			// Selected first, so the checks below show that the browser delete also clears the
			// diagram selection.
			select(fa);
			TestSupport.item(a.popupMenu(panel), "Delete").doClick(0);
			assertFalse(inTree(a));
			assertNull("the figure leaves the canvas", fa.getParent());
			assertEquals("and the selection", 0, d.getDiagram().getSelections().length);
		});
	}

	@Test
	public void browserDeleteOfTheStereotypeOfADrawnClass() throws Exception {
		edt(() -> {
			DiagramController d = (DiagramController) create(pkg, pkg.getOwnedElements(), "new Class Diagram");
			canvasItem(d.getDiagram(), 40, 60, "Class");
			ClassController a = (ClassController) last(pkg.getOwnedElements());
			StereotypeController st = (StereotypeController) create(pkg, pkg.getOwnedElements(), "new Stereotype");
			st.setName("entity");
			a.setStereotype(st); // as the class editor's Ok does
			UStereotypeTextField shown = TestSupport.find(figure(d, a), UStereotypeTextField.class);
			assertTrue(shown.isVisible() && shown.getText().contains("entity"));
			// Deleting the stereotype from the browser clears it on the class and hides the
			// figure's stereotype field, which also loses its model.
			TestSupport.item(st.popupMenu(panel), "Delete").doClick(0);
			assertNull(a.getStereotype());
			assertFalse("the figure still shows " + shown.getText(), shown.isVisible());
			assertNull(shown.getModel());
		});
	}
}
