/*
 * Drives the package browser and its editors as a user does, by clicking popup items of tree nodes
 * and editor buttons, then checking the model controllers and the tree. Before each test the
 * @Before method rebuilds the model, tree and panel. The create helper finds a new node by
 * comparing the node's tree children before and after a click, and edit finds a new editor by
 * comparing the desktop's frames. Both therefore expect each click to add one child or one frame.
 * The test bodies run inside TestSupport.edt.
 */
package umlaut.ui;

import static umlaut.ui.TestSupport.edt;
import static org.junit.Assert.*;

import java.awt.Container;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

import umlaut.ui.controllers.*;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.diagrams.DropAction;
import umlaut.ui.editors.*;
import umlaut.ui.editors.packageBrowser.PackageBrowserPanel;
import umlaut.ui.editors.util.OkCancelDialog;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.BrowserTree;

/** Browser and editor jobs, from the popup items of the tree (PopupVisitor) and the editors' buttons. */
public class BrowserEditorJobsTest {
	/**
	 * fileNew replaces all three before each test, so no test sees another test's model.
	 */
	BrowserTree tree;
	PackageBrowserPanel panel;
	PackageController pkg;

	@Before
	public void fileNew() throws Exception {
		tree = TestSupport.fileNew();
		// The popup menus below are built against this panel, through popupMenu(panel).
		panel = TestSupport.panel(tree);
		pkg = Repository.getTopLevelPackage();
	}

	/**
	 * Snapshots the node's children through the tree model as a list, so create can compare
	 * snapshots with removeAll.
	 */
	List<Object> children(Object node) {
		TreeModel m = tree.getModel();
		Object[] v = new Object[m.getChildCount(node)];
		for (int i = 0; i < v.length; i++) v[i] = m.getChild(node, i);
		return Arrays.asList(v);
	}

	void click(Controller node, String... labels) {
		TestSupport.item(node.popupMenu(panel), labels).doClick(0);
	}

	/** Clicks the popup item and answers the one child it added under the node in the tree. */
	Controller create(Controller node, String label) {
		List<Object> before = children(node);
		click(node, label);
		// Copied into an ArrayList because the fixed-size list from Arrays.asList throws on
		// removeAll when anything is removed.
		List<Object> after = new java.util.ArrayList<>(children(node));
		after.removeAll(before);
		// The label is the assertion message; a click that adds no child, or more than one, fails
		// here.
		assertEquals(label, 1, after.size());
		return (Controller) after.get(0);
	}

	/** Clicks Edit and answers the editor frame it added to the desktop. */
	JInternalFrame edit(Controller node) {
		// Frames that are already open are remembered, so an editor opened earlier is never
		// returned.
		List<JInternalFrame> before = Arrays.asList(Desktop.getAllFrames());
		click(node, "Edit");
		for (JInternalFrame f : Desktop.getAllFrames())
			if (!before.contains(f)) return f;
		// Reached only when Edit opened no new frame.
		throw new AssertionError("no editor for " + node.getClassName());
	}

	/**
	 * Answers the editor's button bar, whose ok, cancel and apply buttons are clicked directly
	 * below.
	 */
	static OkCancelDialog buttons(Container editor) {
		return TestSupport.find(editor, OkCancelDialog.class);
	}

	@Test
	public void treeFollowsCreateRenameMoveDelete() throws Exception {
		edt(() -> {
			ClassController cls = (ClassController) create(pkg, "new Class");
			AttributeController att = (AttributeController) create(cls, "New Attribute");
			OperationController op = (OperationController) create(cls, "New Operation");
			create(op, "New Parameter");
			// the collaboration goes to the namespace of the operation's owner
			CollaborationController col = (CollaborationController) create(pkg, "new Collaboration");
			List<Object> before = children(pkg);
			// The package's child count is read before and after the click.
			click(op, "Attach Collaboration");
			assertEquals(before.size() + 1, children(pkg).size());
			// rename in place, then a right click elsewhere selects another node while editing
			TreePath path = new TreePath(new Object[] { tree.getModel().getRoot(), pkg, cls });
			tree.setSelectionPath(path);
			tree.startEditingAtPath(path);
			TestSupport.find(tree, JTextField.class).setText("Renamed");
			// Moving the selection to the collaboration comes before the name check, so the test
			// covers the typed text reaching the class through that selection change.
			tree.setSelectionPath(path.getParentPath().pathByAddingChild(col));
			assertEquals("Renamed", cls.getName());
			// The collaboration keeps its default name, which shows the rename did not land on the
			// node selected next.
			assertEquals("a_Collaboration", col.getName());
			// move onto another package, as the tree's drop does
			PackageController sub = (PackageController) create(pkg, "new Package");
			DropAction.drop(cls, sub);
			// Both sides are checked: the class is now under the new package and no longer under
			// the old one.
			assertTrue(children(sub).contains(cls));
			assertFalse(children(pkg).contains(cls));
			// delete takes the owned attribute with it
			click(cls, "Delete");
			assertFalse(children(sub).contains(cls));
			// The attribute ends up with no owner once its class is deleted.
			assertNull(att.getOwner());
		});
	}

	@Test
	public void editorsShowAndKeepCurrentValues() throws Exception {
		edt(() -> {
			CommentController note = (CommentController) create(pkg, "new Note");
			note.setBody("body");
			JInternalFrame ed = edit(note);
			assertEquals("body", TestSupport.find(ed, JTextArea.class).getText());
			TestSupport.find(ed, JTextArea.class).setText("changed");
			// Cancel must drop the typed text and leave the body unchanged.
			buttons(ed).cancel.doClick(0);
			assertEquals("body", note.getBody());
			ed = edit(note);
			// An editor reopened and closed with Ok must write back the same body it showed.
			buttons(ed).ok.doClick(0);
			assertEquals("body", note.getBody());

			ClassController cls = (ClassController) create(pkg, "new Class");
			// The class's new state machine has a top composite state, and the substates below are
			// created under it.
			CompositeStateController top = ((StateMachineController) create(cls, "Attach StateMachine")).getTop();
			ObjectFlowStateController flow = (ObjectFlowStateController) create(top, "New Object Flow SubState");
			flow.setType(cls);
			// An unchanged Ok must keep the type that was set directly on the controller.
			buttons(edit(flow)).ok.doClick(0);
			assertSame(cls, flow.getType());

			SimpleStateController state = (SimpleStateController) create(top, "New Simple SubState");
			ed = edit(state);
			// The first text field outside the NameEditor is used as the entry action field.
			JTextField entry = EditorJobsTest.all(ed, JTextField.class).stream().filter(f -> !(f.getParent() instanceof NameEditor)).findFirst().get();
			entry.setText("doIt");
			// Apply must store the entry while leaving the editor open; a later reopen and Ok must
			// not lose it.
			buttons(ed).apply.doClick(0);
			assertNotNull(state.getEntry());
			buttons(ed).ok.doClick(0);
			ed = edit(state);
			buttons(ed).ok.doClick(0);
			assertNotNull(state.getEntry());
		});
	}

	@Test
	public void transitionGuardCanBeClearedAndAnOperationsTransitionCallsItsClassOperations() throws Exception {
		edt(() -> {
			ClassController cls = (ClassController) create(pkg, "new Class");
			Controller op = create(cls, "New Operation");
			// The machine is attached to an operation, and the call event trigger is expected to
			// refer to that operation.
			StateMachineController sm = (StateMachineController) create(op, "Attach StateMachine");
			create(sm.getTop(), "New Simple SubState");
			TransitionController t = (TransitionController) create(sm, "New Transition");
			JInternalFrame ed = edit(t);
			// Only a combo box whose first item is Call event is treated as the trigger kind, and
			// that first item is selected.
			for (JComboBox kind : EditorJobsTest.all(ed.getContentPane(), JComboBox.class))
				if ("Call event".equals(kind.getItemAt(0)))
					kind.setSelectedIndex(0);
			labelled(ed, "Guard").setText("x > 0");
			buttons(ed).apply.doClick(0);
			assertSame(op, ((CallEventController) t.getTrigger()).getOperation());
			assertNotNull(t.getGuard());
			// Clearing the guard text and pressing Ok must remove the guard, and a reopened editor
			// must show an empty field.
			labelled(ed, "Guard").setText("");
			buttons(ed).ok.doClick(0);
			assertNull(t.getGuard());
			assertEquals("", labelled(edit(t), "Guard").getText());
		});
	}

	/** The text field the label of the text is for. */
	static JTextField labelled(Container c, String text) {
		for (java.awt.Component k : c.getComponents()) {
			if (k instanceof javax.swing.JLabel && text.equals(((javax.swing.JLabel) k).getText()))
				return (JTextField) ((javax.swing.JLabel) k).getLabelFor();
			JTextField f = k instanceof Container ? labelled((Container) k, text) : null;
			if (f != null) return f;
		}
		return null;
	}

	@Test
	public void associationAndQualifierEditorsKeepEnds() throws Exception {
		edt(() -> {
			ClassController cls = (ClassController) create(pkg, "new Class");
			// an association with both ends typed, built as the Relationships tab Add builds one
			AssociationController assoc = (AssociationController) Repository.createModelElement(ClassList.ASSOCIATION);
			AssociationEndController e1 = (AssociationEndController) Repository.createModelElement(ClassList.ASSOCIATION_END);
			AssociationEndController e2 = (AssociationEndController) Repository.createModelElement(ClassList.ASSOCIATION_END);
			// Both ends are typed by the same class; the checks after Ok look at each end's name
			// and navigability separately.
			Repository.addAssociation(e1.type, e1, cls);
			Repository.addAssociation(e2.type, e2, cls);
			Repository.addAssociation(assoc.connection, assoc, e1);
			Repository.addAssociation(assoc.connection, assoc, e2);
			Repository.addAssociation(pkg.ownedElement, pkg, assoc);
			e1.setName("left");
			e2.setNavigable(true);
			buttons(edit(assoc)).ok.doClick(0);
			assertSame(cls, e1.getType());
			assertSame(cls, e2.getType());
			assertEquals("left", e1.getName());
			assertTrue(e2.isNavigable());

			// A qualifier created under the first end, with a type and a 0..5 multiplicity set
			// directly, must come through an unchanged Ok intact.
			AttributeController q = (AttributeController) create(e1, "New Qualifier");
			q.setType(cls);
			q.setMultiplicity(DefaultParser.parseMultiplicity("0..5"));
			buttons(edit(q)).ok.doClick(0);
			assertSame(cls, q.getType());
			assertEquals("0..5", q.getMultiplicity().toString());
		});
	}

	@Test
	public void listEditorsAddAndBindOpensEditor() throws Exception {
		edt(() -> {
			ClassController cls = (ClassController) create(pkg, "new Class");
			// the name header's Constraints button opens the list editor; Add picks Constraint
			JComboBox add = TestSupport.find(new ConstraintsListEditor(cls).getContentPane(), JComboBox.class);
			add.setSelectedItem(ClassList.CONSTRAINT);
			// Picking Constraint in the Add combo box adds one constraint at once, with no further
			// button press.
			assertEquals(1, cls.constraint.getSize());

			List<JInternalFrame> before = Arrays.asList(Desktop.getAllFrames());
			click(cls, "Bind");
			// Bind must open a BindingEditor that was not on the desktop before the click.
			assertTrue(Arrays.stream(Desktop.getAllFrames()).anyMatch(f -> f instanceof BindingEditor && !before.contains(f)));
		});
	}

	@Test
	public void copyReferenceDropsActionOnTransition() throws Exception {
		edt(() -> {
			ClassController cls = (ClassController) create(pkg, "new Class");
			StateMachineController sm = (StateMachineController) create(cls, "Attach StateMachine");
			create(sm.getTop(), "New Simple SubState");
			TransitionController t = (TransitionController) create(sm, "New Transition");
			ActionSequenceController action = (ActionSequenceController) create(pkg, "new Action");
			click(action, "Copy reference");
			// Copy reference on the action, then the drop item on the transition, must make that
			// same action the transition's effect.
			click(t, "Drop Action reference");
			assertSame(action, t.getEffect());
		});
	}
}
