/*
 * Opens element editors through the browser popup's Edit item and drives their tabs, tables, lists
 * and Ok, Apply and Cancel buttons, checking the model after each step. Each test starts from File
 * New. create clicks a popup item and takes the tree child at the old child count, and edit finds
 * the new frame by comparing the desktop's frames before and after the click. Components are
 * located by type and text through the depth-first search in all, and drop fakes a drag from the
 * tree by handing the controller to a list's drop target. button and all are static and are also
 * called from DiagramToolsJobsTest.
 */
package umlaut.ui;

import static umlaut.ui.TestSupport.edt;
import static org.junit.Assert.*;
import static umlaut.ui.TestSupport.find;

import java.awt.*;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.*;
import java.util.*;
import java.util.List;

import javax.swing.*;

import org.junit.Before;
import org.junit.Test;

import umlaut.ui.base.userObjects.Composite;
import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.controllers.*;
import umlaut.ui.datatypes.VisibilityKind;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.editors.*;
import umlaut.ui.editors.classEditor.*;
import umlaut.ui.editors.packageBrowser.PackageBrowserPanel;
import umlaut.ui.editors.util.OkCancelDialog;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.BrowserTree;

/** Edit (EditorVisitor) from the browser popup, then the editors' tabs, lists, ok/apply/cancel. */
public class EditorJobsTest {
	/**
	 * Tree, panel and top-level package of the model made fresh before each test.
	 */
	BrowserTree tree;
	PackageBrowserPanel panel;
	PackageController pkg;

	@Before
	public void fileNew() throws Exception {
		tree = TestSupport.fileNew();
		panel = TestSupport.panel(tree);
		pkg = Repository.getTopLevelPackage();
	}

	/**
	 * Clicks the item labelled label in the node's browser popup.
	 */
	void click(Controller node, String label) { TestSupport.item(node.popupMenu(panel), label).doClick(0); }

	/** Clicks the popup item and answers the child it appended under the node in the tree. */
	Controller create(Controller node, String label) {
		// The child count before the click is the index a child appended at the end receives; an
		// item that inserts elsewhere would make this return a different child.
		int n = tree.getModel().getChildCount(node);
		click(node, label);
		return (Controller) tree.getModel().getChild(node, n);
	}

	/** Clicks Edit and answers the editor frame it added to the desktop. */
	JInternalFrame edit(Controller node) {
		// Frames are compared through contains; get() throws NoSuchElementException when Edit adds
		// no frame.
		List<JInternalFrame> before = Arrays.asList(Desktop.getAllFrames());
		click(node, "Edit");
		return Arrays.stream(Desktop.getAllFrames()).filter(f -> !before.contains(f)).findFirst().get();
	}

	/**
	 * The editor's button bar, whose ok, apply and cancel buttons the tests press.
	 */
	static OkCancelDialog buttons(Container ed) { return find(ed, OkCancelDialog.class); }

	/**
	 * Pre-order walk: a match is listed before its own descendants, so earlier and outer
	 * components come first.
	 */
	static <T> List<T> all(Container c, Class<T> type) {
		List<T> l = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) l.add(type.cast(k));
			if (k instanceof Container) l.addAll(all((Container) k, type));
		}
		return l;
	}

	/**
	 * Last match in that order; throws IndexOutOfBoundsException when there is none.
	 */
	static <T> T last(Container c, Class<T> type) { List<T> l = all(c, type); return l.get(l.size() - 1); }

	/**
	 * First button whose text equals text exactly; NoSuchElementException if none.
	 */
	static JButton button(Container c, String text) {
		return all(c, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
	}

	/**
	 * Scopes the search to the first panel of panelType, since panels of one editor share labels
	 * such as Add and Del.
	 */
	static void press(Container c, Class<? extends Container> panelType, String text) {
		button(find(c, panelType), text).doClick(0);
	}

	static <T extends Component> T in(Container c, Class<? extends Container> panelType, Class<T> type) {
		return find(find(c, panelType), type);
	}

	/** What a drop from the tree does on a list. */
	static void drop(JComponent target, Controller dragged) {
		// The event's transferable is the dragged controller itself, so the list's drop handler
		// gets it as from a tree drag; the drop point is (0, 0), the action COPY and the source
		// actions COPY_OR_MOVE.
		target.getDropTarget().drop(new DropTargetDropEvent(target.getDropTarget().getDropTargetContext(), new Point(),
				DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY_OR_MOVE) {
			public Transferable getTransferable() { return dragged; }
		});
	}

	@Test
	public void classEditorTabs() throws Exception {
		edt(() -> {
			ClassController cls = (ClassController) create(pkg, "new Class");
			ClassController sup = (ClassController) create(pkg, "new Class");
			create(cls, "New Attribute");
			create(cls, "New Operation");
			JInternalFrame ed = null;
			// Round 0 opens an editor, adds a persistent row and cancels, leaving 0 properties;
			// round 1 does the same and applies, leaving 1. ed keeps the second editor, which
			// stays open after Apply.
			for (int i = 0; i < 2; i++) { // a property row: cancel writes nothing, apply writes it
				press(ed = edit(cls), ClassPropertiesPanel.class, "Add");
				in(ed, ClassPropertiesPanel.class, JTable.class).setValueAt("persistent", 0, 1);
				(i == 0 ? buttons(ed).cancel : buttons(ed).apply).doClick(0);
				assertEquals(i, cls.getProperties().size());
			}
			// a second Del after deleting the last property row finds no row selected
			JTable props = in(ed, ClassPropertiesPanel.class, JTable.class);
			// Add brings the table to two rows, the applied property and a new one, so row 1 is
			// the new row.
			press(ed, ClassPropertiesPanel.class, "Add");
			props.setRowSelectionInterval(1, 1);
			press(ed, ClassPropertiesPanel.class, "Del");
			press(ed, ClassPropertiesPanel.class, "Del");
			assertEquals(1, props.getRowCount());
			// Attributes: Add, cell edits, Del of the first row
			JTable at = in(ed, ClassAttributesPanel.class, JTable.class);
			// Row 0 is the attribute from New Attribute; Add makes row 1, whose column 4 gets the
			// text size and column 5 the type sup.
			press(ed, ClassAttributesPanel.class, "Add");
			at.setValueAt("size", 1, 4);
			at.setValueAt(sup, 1, 5);
			// a visibility cell edits from its own value, not from the cell edited before
			at.editCellAt(0, 1);
			((JComboBox) at.getEditorComponent()).setSelectedItem(VisibilityKind.PUBLIC);
			// Row 1's editor must show PRIVATE, its own value, although row 0's editor was just
			// set to PUBLIC; stopping the edit must store PRIVATE back.
			at.editCellAt(1, 1);
			assertSame(VisibilityKind.PRIVATE, ((JComboBox) at.getEditorComponent()).getSelectedItem());
			at.getCellEditor().stopCellEditing();
			assertSame(VisibilityKind.PRIVATE, at.getValueAt(1, 1));
			// Deleting row 0 leaves the added attribute. These assertions run before any further
			// ok or apply, so the table changes have already reached cls.
			at.setRowSelectionInterval(0, 0);
			press(ed, ClassAttributesPanel.class, "Del");
			assertEquals(1, cls.getAttributes().size());
			assertSame(sup, ((AttributeController) cls.getAttributes().get(0)).getType());
			// Operations: Add, Edit, Del (the panel's filtered list follows the removal)
			in(ed, ClassMethodsPanel.class, JComboBox.class).setSelectedIndex(0);
			in(ed, ClassMethodsPanel.class, JList.class).setSelectedIndex(1);
			press(ed, ClassMethodsPanel.class, "Edit");
			assertTrue(Desktop.getAllFrames()[0] instanceof OperationEditor);
			press(ed, ClassMethodsPanel.class, "Del");
			assertEquals(1, cls.getOperations().size());
			assertEquals(1, in(ed, ClassMethodsPanel.class, JList.class).getModel().getSize());
			// Relationships: Associations Add, Edit, Del; an ancestor dropped from the tree
			in(ed, AssociationsPanel.class, JComboBox.class).setSelectedIndex(0);
			in(ed, AssociationsPanel.class, JList.class).setSelectedIndex(0);
			press(ed, AssociationsPanel.class, "Edit");
			press(ed, AssociationsPanel.class, "Del");
			assertEquals(0, cls.associationEnd.getSize());
			// Dropping sup on the ancestors list makes one generalization, and the specifications
			// combo likewise adds one specification.
			drop(in(ed, AncestorsPanel.class, JList.class), sup);
			assertEquals(1, cls.generalization.getSize());
			in(ed, SpecificationsPanel.class, JComboBox.class).setSelectedIndex(0);
			assertEquals(1, cls.specification.getSize());
			buttons(ed).ok.doClick(0);
		});
	}

	@Test
	public void featureEditors() throws Exception {
		edt(() -> {
			ClassController cls = (ClassController) create(pkg, "new Class");
			SignalController sig = (SignalController) create(pkg, "new Signal");
			OperationController op = (OperationController) create(cls, "New Operation");
			// The specification is set on the model before opening, so the editor's second text
			// area must show it.
			op.setSpecification("spec");
			JInternalFrame ed = edit(op);
			assertEquals("spec", all(ed, JTextArea.class).get(1).getText());
			all(ed, JTextArea.class).get(1).setText("other");
			// The check box sets the query flag that is read after ok.
			find(ed, JCheckBox.class).setSelected(true);
			// Two Adds give two parameter rows; the new row 0's kind column renders as the text
			// in.
			button(ed, "Add").doClick(0);
			button(ed, "Add").doClick(0);
			JTable params = find(ed, JTable.class);
			// a new parameter's kind is shown as its text; Del removes the selected row
			assertEquals("in", ((JLabel) params.prepareRenderer(params.getCellRenderer(0, 4), 0, 4)).getText());
			// Row 1 gets cls as its type and row 0 is deleted, so the one parameter left after ok
			// is the one typed cls.
			params.setValueAt(cls, 1, 2);
			params.setRowSelectionInterval(0, 0);
			button(ed, "Del").doClick(0);
			assertEquals(1, params.getRowCount());
			buttons(ed).ok.doClick(0);
			assertEquals("other", op.getSpecification());
			assertTrue(op.isQuery());
			assertEquals(1, op.getParameters().size());
			assertSame(cls, ((ParameterController) op.getParameters().get(0)).getType());

			MethodController method = (MethodController) create(cls, "New Method");
			ed = edit(method);
			find(ed, JTextArea.class).setText("do it");
			// Selecting op in the association list makes it the method's specification on ok; the
			// text area becomes the body.
			find(ed, AssociationList.class).setSelectedValue(op, false);
			buttons(ed).ok.doClick(0);
			assertSame(op, method.getSpecification());
			assertEquals("do it", method.getBody().getBody());

			ReceptionController rec = (ReceptionController) create(cls, "New Reception");
			ed = edit(rec);
			// The combo's choice becomes the reception's signal on ok.
			find(ed, ElementSelectorByTypeComboBox.class).setSelectedItem(sig);
			buttons(ed).ok.doClick(0);
			assertSame(sig, rec.getSignal());
		});
	}

	@Test
	public void otherEditors() throws Exception {
		edt(() -> {
			ClassController a = (ClassController) create(pkg, "new Class");
			PackageController sub = (PackageController) create(pkg, "new Package");
			// stereotype: no base class yet is drawn and kept by ok; a base class is shown and kept by ok
			StereotypeController st = (StereotypeController) create(pkg, "new Stereotype");
			JInternalFrame ed = edit(st);
			// Painting the last combo while no base class is set must succeed, and ok then leaves
			// getBaseClass empty.
			last(ed, JComboBox.class).paint(new java.awt.image.BufferedImage(100, 20, 1).getGraphics());
			buttons(ed).ok.doClick(0);
			assertEquals("", st.getBaseClass());
			// With the base class set to Class, reopening selects ClassList.CLASS and ok stores
			// the same text back.
			st.setBaseClass("Class");
			ed = edit(st);
			assertSame(ClassList.CLASS, last(ed, JComboBox.class).getSelectedItem());
			buttons(ed).ok.doClick(0);
			assertEquals("Class", st.getBaseClass());
			// constraint: body, and a constrained element dropped from the tree
			find(new ConstraintsListEditor(a).getContentPane(), JComboBox.class).setSelectedItem(ClassList.CONSTRAINT);
			ConstraintController c = (ConstraintController) a.constraint.getElementAt(0);
			ed = edit(c);
			find(ed, JTextArea.class).setText("self.x > 0");
			// Dropping sub on the association list adds it to the constrained elements.
			drop(find(ed, AssociationList.class), sub);
			// the name header applies its stereotype and visibility
			StereotypeController pre = (StereotypeController) find(ed, StereotypeComboBox.class).getItemAt(1);
			find(ed, StereotypeComboBox.class).setSelectedItem(pre);
			find(ed, EnumerationKindComboBox.class).setSelectedItem(VisibilityKind.PRIVATE);
			buttons(ed).ok.doClick(0);
			assertTrue(c.getConstrainedElements().contains(sub));
			assertEquals("precondition", pre.getName());
			assertSame(pre, c.getStereotype());
			assertSame(VisibilityKind.PRIVATE, c.getElementOwnership().getVisibility());
			// ok without a change keeps the stereotype the header starts at
			buttons(edit(pkg)).ok.doClick(0);
			assertEquals("topLevel", pkg.getStereotype().getName());
			assertEquals("self.x > 0", find(edit(c), JTextArea.class).getText());
			// action sequence: script of its action
			ActionSequenceController act = (ActionSequenceController) create(pkg, "new Action");
			ed = edit(act);
			// The last text field holds the action's script; reopening must show it.
			last(ed, JTextField.class).setText("x := 1");
			buttons(ed).ok.doClick(0);
			assertEquals("x := 1", last(edit(act), JTextField.class).getText());
			// object: a class dropped on its classifiers gives its attribute values
			ObjectController obj = (ObjectController) create(pkg, "new Object");
			// The attribute is added to a before the object editor opens; dropping a and selecting
			// it gives one table row per attribute of a, here one.
			create(a, "New Attribute");
			ed = edit(obj);
			drop(find(ed, AssociationList.class), a);
			find(ed, AssociationList.class).setSelectedIndex(0);
			assertEquals(1, find(ed, JTable.class).getRowCount());
		});
	}

	@Test
	public void nameHeaderListEditors() throws Exception {
		edt(() -> {
			ClassController cls = (ClassController) create(pkg, "new Class");
			ClassController other = (ClassController) create(pkg, "new Class");
			// Index 0 in these list editors gives other a tagged value and a constraint to drag
			// later.
			find(new TaggedValuesEditor(other).getContentPane(), JComboBox.class).setSelectedIndex(0);
			find(new ConstraintsListEditor(other).getContentPane(), JComboBox.class).setSelectedIndex(0);
			// Each header button label maps to the element dropped into its dialog's list. Map.of
			// iterates in no fixed order, so each round must stand on its own.
			Map<String, Object> dragged = Map.of("Constraints", other.constraint.getElementAt(0), "Parameters", other,
					"Tagged values", other.taggedValue.getElementAt(0));
			NameEditor header = find(edit(cls), NameEditor.class);
			for (String label : dragged.keySet()) {
				// The dialog is the window that was not there before the click.
				List<Window> before = Arrays.asList(Window.getWindows());
				button(header, label).doClick(0);
				JDialog dialog = (JDialog) Arrays.stream(Window.getWindows()).filter(w -> !before.contains(w)).findFirst().get();
				JList list = find(dialog.getContentPane(), JList.class);
				// Index 0 of the dialog's combo adds one entry. Edit on it opens a desktop frame
				// for constraints and parameters but none for tagged values.
				find(dialog.getContentPane(), JComboBox.class).setSelectedIndex(0);
				assertEquals(label, 1, list.getModel().getSize());
				list.setSelectedIndex(0);
				int frames = Desktop.getAllFrames().length;
				button(dialog, "Edit").doClick(0);
				assertEquals(label, label.equals("Tagged values") ? frames : frames + 1, Desktop.getAllFrames().length);
				// Del empties the list, the drop refills it with one entry, and disposing the
				// dialog keeps the next round's window search to its own dialog.
				button(dialog, "Del").doClick(0);
				assertEquals(label, 0, list.getModel().getSize());
				drop(list, (Controller) dragged.get(label));
				assertEquals(label, 1, list.getModel().getSize());
				dialog.dispose();
			}
		});
	}

	@Test
	public void relationshipAndInteractionEditors() throws Exception {
		edt(() -> {
			ClassController a = (ClassController) create(pkg, "new Class");
			ClassController b = (ClassController) create(pkg, "new Class");
			// generalization made by the Ancestors drop, and an association made by the Associations Add
			JInternalFrame ed = edit(a);
			// The Ancestors drop and the Associations combo give a one generalization and one
			// association end, both kept by ok.
			drop(in(ed, AncestorsPanel.class, JList.class), b);
			in(ed, AssociationsPanel.class, JComboBox.class).setSelectedIndex(0);
			buttons(ed).ok.doClick(0);
			GeneralizationController gen = (GeneralizationController) a.generalization.getElementAt(0);
			ed = edit(gen);
			find(ed, StringAttributeEditor.class).setText("isA");
			buttons(ed).ok.doClick(0);
			assertEquals("isA", gen.getName());
			// link between objects of a and b, as the implementation diagram makes it
			AssociationController assoc = ((AssociationEndController) a.associationEnd.getElementAt(0)).getAssociation();
			// The association's other end is typed b, and a link with two link ends is built by
			// hand in the package, as the implementation diagram does.
			Repository.addAssociation(assoc.getToAssociationEnd().type, assoc.getToAssociationEnd(), b);
			LinkController link = (LinkController) Repository.createModelElement(ClassList.LINK);
			Repository.addAssociation(pkg.ownedElement, pkg, link);
			link.setFromLinkEnd((LinkEndController) Repository.createModelElement(ClassList.LINK_END));
			link.setToLinkEnd((LinkEndController) Repository.createModelElement(ClassList.LINK_END));
			// One object per end is made that end's instance, classified by a for the from end and
			// by b for the to end.
			for (LinkEndController end : new LinkEndController[] { link.getFromLinkEnd(), link.getToLinkEnd() }) {
				ObjectController o = (ObjectController) create(pkg, "new Object");
				Repository.addAssociation(o.classifier, o, end == link.getFromLinkEnd() ? a : b);
				Repository.addAssociation(end.instance, end, o);
			}
			ed = edit(link);
			// The last combo's index 1 must survive ok and a reopening of the editor.
			last(ed, JComboBox.class).setSelectedIndex(1);
			buttons(ed).ok.doClick(0);
			assertEquals(1, last(edit(link), JComboBox.class).getSelectedIndex());
			// message: sender shown, receiver chosen
			CollaborationController col = (CollaborationController) create(pkg, "new Collaboration");
			MessageController msg = (MessageController) create(create(col, "New Interaction"), "New Message");
			ClassifierRoleController r1 = (ClassifierRoleController) create(col, "New ClassifierRole");
			ClassifierRoleController r2 = (ClassifierRoleController) create(col, "New ClassifierRole");
			// With r1 as sender, combo 3 must show it, and combo 4 sets the receiver.
			msg.setSender(r1);
			ed = edit(msg);
			List<JComboBox> combos = all(ed, JComboBox.class);
			assertSame(r1, combos.get(3).getSelectedItem());
			combos.get(4).setSelectedItem(r2);
			buttons(ed).ok.doClick(0);
			assertSame(r2, msg.getReceiver());
			// the message's new action, made a call action, calls an operation of the receiver's base
			OperationController op = (OperationController) create(b, "New Operation");
			// b becomes r2's base so that b's operation is what the call action can offer.
			Repository.addAssociation(r2.base, r2, b);
			JInternalFrame msgEd = edit(msg);
			List<JInternalFrame> frames = Arrays.asList(Desktop.getAllFrames());
			// New in the action sequence panel opens an action editor, found as the frame that was
			// not there before.
			press(msgEd, ActionSequencePanel.class, "New");
			ed = Arrays.stream(Desktop.getAllFrames()).filter(f -> !frames.contains(f)).findFirst().get();
			// After index 1 is chosen, the last combo is looked up again and must hold one entry;
			// ok then makes the message's first action a call action on op.
			last(ed, JComboBox.class).setSelectedIndex(1);
			assertEquals(1, last(ed, JComboBox.class).getItemCount());
			buttons(ed).ok.doClick(0);
			assertSame(op, ((CallActionController) ((ActionSequenceController) msg.getAction()).getActions().get(0)).getOperation());
			// association role on a collaboration diagram: the base picked in its editor gives its line the end names
			((AssociationEndController) a.associationEnd.getElementAt(0)).setName("left");
			click(col, "Attach Collaboration Diagram");
			DiagramController d = (DiagramController) pkg.getOwnedElements().lastElement();
			// Index 2 of pair's result is the association role, as the cast below requires.
			Controller role = DiagramJobsTest.pair(d, col.getOwnedElements(), "ClassifierRole", "AssociationRole")[2];
			((ClassifierRoleController) ((AssociationRoleController) role).getFromAssociationEnd().getType()).addBase(a);
			((ClassifierRoleController) ((AssociationRoleController) role).getToAssociationEnd().getType()).addBase(b);
			ed = edit(role);
			// The combo inside the second content-pane component picks the base, and index 1 is
			// taken.
			find((Container) ed.getContentPane().getComponent(1), JComboBox.class).setSelectedIndex(1);
			buttons(ed).ok.doClick(0);
			List<String> labels = new ArrayList<>();
			// The figure's composite user object is walked, and the labels of its string objects
			// must include left.
			for (Object l : Collections.list(((Composite) DiagramJobsTest.figure(d, role).getUserObject()).elements()))
				if (l instanceof StringObject) labels.add(((StringObject) l).getLabel());
			assertTrue(labels + "", labels.contains("left"));
			// pattern occurrence: the open role table follows a participation made as the diagram makes it
			PatternOccurrenceController occ = (PatternOccurrenceController) create(pkg, "new Pattern Occurrence");
			JTable roles = last(edit(occ), JTable.class);
			// A one-element array counts table-model events from the lambda; exactly one must
			// follow the two associations that make the participation, and editing cell (0, 0)
			// writes the role name through.
			int[] rowEvents = { 0 };
			roles.getModel().addTableModelListener(e -> rowEvents[0]++);
			PatternParticipationController pp = (PatternParticipationController) Repository.createModelElement(ClassList.PATTERN_PARTICIPATION);
			Repository.addAssociation(pp.patternOccurrence, pp, occ);
			Repository.addAssociation(pp.participant, pp, a);
			assertEquals(1, rowEvents[0]);
			roles.setValueAt("subject", 0, 0);
			assertEquals("subject", pp.getRolename());
		});
	}
}
