/*
 * These tests run against the model from TestSupport.newModel, which is asked for again before
 * each case. Each case creates elements with Repository.createModelElement and links them with
 * Repository.addAssociation. It then checks the result through the repository, interpreter command
 * strings, a BrowserTreeModel, NodeParser with NodeRenderer, and visitor and dispatcher hooks. The
 * field pkg holds the new model's top-level package, and inPackage files named elements under it.
 */
package umlaut.ui;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.swing.tree.TreeModel;

import org.junit.Before;
import org.junit.Test;

import umlaut.ui.controllers.*;
import umlaut.ui.editors.NodeRenderer;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.interpreter.Interpreter;
import umlaut.ui.repository.MetaModelUtilities;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.BrowserTreeModel;
import umlaut.ui.treeModel.NodeParser;
import umlaut.ui.visitors.DefaultDispatcher;
import umlaut.ui.visitors.DefaultVisitor;

/** The model-side classes written for issue 3, through the program's repository, interpreter and tree. */
public class ModelClassesTest {
	/**
	 * Top-level package of the model made by newModel; it is the owner for any element that needs
	 * a namespace or a path name.
	 */
	PackageController pkg;

	@Before
	public void newModel() {
		// Must run before getTopLevelPackage so that pkg belongs to the model this case uses.
		TestSupport.newModel();
		pkg = Repository.getTopLevelPackage();
	}

	@Test
	public void createsElementsOfTheirMetaclass() {
		Controller cls = Repository.createModelElement(ClassList.CLASS);
		assertTrue(cls instanceof ClassController);
		// A new class already carries the name "a_Class" before any setName.
		assertEquals("a_Class", cls.getName());
		assertTrue(Repository.createModelElement(ClassList.PACKAGE) instanceof PackageController);
		assertTrue(Repository.createModelElement(ClassList.VIEW_ELEMENT) instanceof ViewElementController);
		// Creates an element from interpreter command text with the external id 9001, then looks
		// it up by that id string, so both routes must yield an AttributeController.
		Interpreter.interprete("NEW UML_ATTRIBUTE 9001");
		assertTrue(Externalizable.fromExternal("9001") instanceof AttributeController);
	}

	@Test
	public void removingAPackageRemovesWhatItOwns() {
		PackageController sub = (PackageController) Repository.createModelElement(ClassList.PACKAGE);
		// Arguments are the owner's role, the owner, then the owned element; this builds the chain
		// pkg, sub, cls, att, so removing sub must clear owners two levels below it.
		Repository.addAssociation(pkg.ownedElement, pkg, sub);
		ClassController cls = (ClassController) Repository.createModelElement(ClassList.CLASS);
		Repository.addAssociation(sub.ownedElement, sub, cls);
		AttributeController att = (AttributeController) Repository.createModelElement(ClassList.ATTRIBUTE);
		Repository.addAssociation(cls.feature, cls, att);
		Repository.removeModelElement(sub);
		assertNull(sub.getNamespace());
		assertNull(cls.getNamespace());
		assertNull(att.getOwner());
	}

	@Test
	public void conformsToFollowsTheSupertypes() {
		// The supertype is the first argument: a Class conforms to Classifier, Namespace and
		// ModelElement, but not to Association.
		assertTrue(MetaModelUtilities.conformsTo(ClassList.CLASSIFIER, ClassList.CLASS));
		assertTrue(MetaModelUtilities.conformsTo(ClassList.NAMESPACE, ClassList.CLASS));
		assertTrue(MetaModelUtilities.conformsTo(ClassList.MODEL_ELEMENT, ClassList.CLASS));
		assertFalse(MetaModelUtilities.conformsTo(ClassList.ASSOCIATION, ClassList.CLASS));
	}

	@Test
	public void browserTreeFollowsAddAndRemove() {
		TreeModel tree = new BrowserTreeModel(pkg);
		// The new top-level package may already hold default children, so the checks are relative
		// to this count.
		int before = tree.getChildCount(pkg);
		ClassController cls = (ClassController) Repository.createModelElement(ClassList.CLASS);
		Repository.addAssociation(pkg.ownedElement, pkg, cls);
		assertEquals(before + 1, tree.getChildCount(pkg));
		// The new class is appended: with 3 existing children it sits at index 3.
		assertEquals(before, tree.getIndexOfChild(pkg, cls));
		Repository.removeModelElement(cls);
		assertEquals(before, tree.getChildCount(pkg));
		// TreeModel answers -1 for a node that is not a child of the parent.
		assertEquals(-1, tree.getIndexOfChild(pkg, cls));
	}

	@Test
	public void entryTextParsesBackToAnActionSequence() {
		// Parsing the entry text and rendering it again must give back the same text.
		ActionSequenceController seq = new NodeParser().parseActionSequence("doIt");
		assertNotNull(seq);
		assertEquals("doIt", NodeRenderer.toString(seq));
	}

	/**
	 * Creates an element of the given metaclass, names it and puts it under pkg's ownedElement
	 * role, so it gains a namespace and a path name.
	 */
	Controller inPackage(ClassController type, String name) {
		Controller element = Repository.createModelElement(type);
		element.setName(name);
		Repository.addAssociation(pkg.ownedElement, pkg, element);
		return element;
	}

	@Test
	public void replacingTheFromEndKeepsTheToEnd() {
		AssociationController association = (AssociationController) Repository.createModelElement(ClassList.ASSOCIATION);
		AssociationEndController to = (AssociationEndController) Repository.createModelElement(ClassList.ASSOCIATION_END);
		// A from end is set before the to end so that the later setFromAssociationEnd replaces an
		// existing end while a to end is also present.
		association.setFromAssociationEnd((AssociationEndController) Repository.createModelElement(ClassList.ASSOCIATION_END));
		association.setToAssociationEnd(to);
		AssociationEndController from = (AssociationEndController) Repository.createModelElement(ClassList.ASSOCIATION_END);
		association.setFromAssociationEnd(from);
		assertSame(from, association.getFromAssociationEnd());
		assertSame(to, association.getToAssociationEnd());

		// The same replacement check, repeated for a link and its link ends.
		LinkController link = (LinkController) Repository.createModelElement(ClassList.LINK);
		LinkEndController toEnd = (LinkEndController) Repository.createModelElement(ClassList.LINK_END);
		link.setFromLinkEnd((LinkEndController) Repository.createModelElement(ClassList.LINK_END));
		link.setToLinkEnd(toEnd);
		LinkEndController fromEnd = (LinkEndController) Repository.createModelElement(ClassList.LINK_END);
		link.setFromLinkEnd(fromEnd);
		assertSame(fromEnd, link.getFromLinkEnd());
		assertSame(toEnd, link.getToLinkEnd());
	}

	@Test
	public void traversalVisitsEachElementOfACycleOnce() {
		PackageController sub = (PackageController) Repository.createModelElement(ClassList.PACKAGE);
		ClassController cls = (ClassController) Repository.createModelElement(ClassList.CLASS);
		Repository.addAssociation(sub.ownedElement, sub, cls);
		Vector<Controller> seen = new Vector<Controller>();
		// The visitor walks up to the namespace and down to the owned elements, so sub and cls
		// reach each other in a cycle; the count of 2 holds only if traverse visits each element
		// once.
		cls.traverse(new DefaultVisitor() {
			protected void visitModelElement(Controller element) {
				seen.add(element);
				if (element.getNamespace() != null)
					element.getNamespace().traverse(this);
				// An element that is not a namespace gets an empty Vector, so the loop runs zero
				// times.
				for (Object owned : element instanceof NamespaceController ? ((NamespaceController) element).getOwnedElements() : new Vector())
					((Controller) owned).traverse(this);
			}
		});
		assertEquals(2, seen.size());
	}

	@Test
	public void getObjectsOfAnEmptyToOneRoleAnswersNoIds() {
		Controller cls = inPackage(ClassList.CLASS, "Plain");
		// The class has no stereotype, so GETOBJECTS on that to-one role answers "OK " with a
		// trailing space and no ids.
		Interpreter.interprete("GETOBJECTS stereotype " + cls.getExternalId());
		assertEquals("OK ", Interpreter.interpretationOutput());
	}

	@Test
	public void aClassIsFoundAndRemovedByItsPathName() {
		Controller cls = inPackage(ClassList.CLASS, "Found");
		// The path name must find the same class, and removal by that path string must detach it.
		assertSame(cls, Repository.getModelElement(Repository.getPathName(cls)));
		Repository.removeModelElement(Repository.getPathName(cls));
		assertNull(cls.getNamespace());
	}

	@Test
	public void ownedElementsHoldAPropertyEach() {
		Controller first = inPackage(ClassList.CLASS, "First");
		Controller second = inPackage(ClassList.CLASS, "Second");
		// Each owned element carries its own property value; removing first must leave the value
		// held for second unchanged.
		pkg.ownedElement.addProperty(first, "public");
		pkg.ownedElement.addProperty(second, "private");
		Repository.removeModelElement(first);
		assertEquals("private", pkg.ownedElement.getProperty(second));
	}

	@Test
	public void aModelIsDispatchedAsAModel() {
		// Only dispatchModel is overridden, and dispatch returns whatever that method returns.
		assertEquals("model", Repository.getModel().dispatch(new DefaultDispatcher() {
			public Object dispatchModel(ModelController model) {
				return "model";
			}
		}));
	}
}
