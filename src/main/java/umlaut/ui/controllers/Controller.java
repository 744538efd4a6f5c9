/*
 * Abstract base for the metamodel controllers. Each instance holds a name and public Association
 * fields linking it to its namespace, constraints, stereotype, dependencies, views and other
 * elements. Mutators call setChanged, and named attribute changes also pass through the
 * Externalizer and on to registered ModelNodeListeners. Generic reflective accessors turn
 * underscore-separated attribute names into getter calls or association field lookups, so elements
 * can be read and linked by name. destroy clears the associations at every class level, broadcasts
 * a DestroyEvent to observers and emits a DELETE line. traverse relies on a per-node visited flag
 * that nothing here resets.
 */
package umlaut.ui.controllers;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import umlaut.ui.associations.Association;
import umlaut.ui.associations.AssociationPropertyToMany;
import umlaut.ui.associations.AssociationPropertyToOne;
import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.DataType;
import umlaut.ui.datatypes.EnumerationKind;
import umlaut.ui.datatypes.EnumerationString;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.modelNodes.AbstractModelNode;
import umlaut.ui.modelNodes.ModelNodeEvent;
import umlaut.ui.modelNodes.ModelNodeListener;
import umlaut.ui.repository.MetaModelUtilities;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.ChildrenVisitor;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.Externalizer;
import umlaut.ui.visitors.NodeVisitor;

/**  
 *	 A class for all the controllers in the metamodel layer.
 */

abstract public class Controller extends AbstractModelNode implements Cloneable, Transferable {
	/** The list of ModelNodeListener objects connected to this Controller */
	private Vector listeners = new java.util.Vector();

	/**
	 * Vector allows duplicates, so a listener added twice is notified twice per change.
	 */
	public void addModelNodeListener(ModelNodeListener mal) {
		listeners.addElement(mal);
	}

	/**
	 * removeElement drops only the first matching entry.
	 */
	public void removeModelNodeListener(ModelNodeListener mal) {
		listeners.removeElement(mal);
	}

	/**
	 * One event is built and shared by all listeners, which are called in registration order on
	 * the caller's thread.
	 */
	protected void fireAttributesChanged(Object source, AttributeController[] attributes) {
		ModelNodeEvent e = new ModelNodeEvent(source, attributes);
		for (int i = 0; i < listeners.size(); i++)
			((ModelNodeListener) listeners.elementAt(i)).attributesChanged(e);
	}

	/**
	 * Returns null, after printing the exception, if clone throws CloneNotSupportedException.
	 */
	public Controller copy() {
		Controller controller = null;
		try {
			controller = (Controller) clone();
		} catch (CloneNotSupportedException cnse) {
			System.out.println(cnse);
		}
		return controller;
	}

	//	Transferable interface
	public DataFlavor[] getTransferDataFlavors() {
		// The flavor carries the runtime class name, so a drop target can tell the concrete
		// subtype. If that class cannot be resolved, an empty array is returned and no flavor is
		// offered.
		try {
			DataFlavor dataFlavor = new DataFlavor("application/x-java-jvm-local-objectref; class=" + this.getClass().getName());
			System.out.println(dataFlavor.getMimeType());
			return new DataFlavor[] { dataFlavor };
		} catch (ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
			return new DataFlavor[0];
		}
	}

	/**
	 * isMimeTypeEqual ignores MIME parameters, so any local object-reference flavor is accepted
	 * whatever its class parameter.
	 */
	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return flavor.isMimeTypeEqual("application/x-java-jvm-local-objectref");
	}

	/**
	 * Hands over the live controller itself. An unsupported flavor yields null instead of an
	 * UnsupportedFlavorException.
	 */
	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
		if (isDataFlavorSupported(flavor))
			return this;
		return null;
	}

	/// end of Transferable interface

	//	 Meta-level information
	public ClassController getClassId() {
		// Subclasses override this with their own entry; for example, CreateActionController
		// returns CREATE_ACTION. getSupertypes and getClassName both derive from it.
		return ClassList.MODEL_ELEMENT;
	}

	public ClassController[] getSupertypes() {
		return MetaModelUtilities.getSupertypes(getClassId());
	}

	public String getClassName() {
		return getClassId().getName();
	}

	/** Constructor. */
	protected Controller() {
	}

	/**
	 * May be null, which destroy checks for before printing the DELETE line.
	 */
	public String getExternalId() {
		return Externalizable.externalization(this);
	}
	/**
	 Notify that an AttributeController has been modified
	*/
	public void setAttributeChanged(AttributeController modified) {
		// Order matters: the change flag is set first, the attribute is then exported, and
		// listeners are told last through a one-element array.
		setChanged();
		Externalizer.exportAttribute(this, modified);
		fireAttributesChanged(this, new AttributeController[] { modified });
	}

	public boolean isVisited() {
		return visited;
	}

	/**
	 * traverse sets this to true and never clears it, so a second traversal needs
	 * setVisited(false) on the nodes first.
	 */
	public void setVisited(boolean value) {
		visited = value;
	}

	public void addObserver(java.util.Observer o) {
		super.addObserver(o);
	}

	/**
	 * The event is created first. delete then empties every association, and setChanged is called
	 * so that notifyObservers broadcasts it. Observers such as DependencyController react by
	 * destroying themselves. An exception from an observer is caught and logged, and observers
	 * later in the list may then go unnotified.
	 */
	public void destroy() {
		DestroyEvent destroyEvent = new DestroyEvent(this);
		delete();
		setChanged();
		try {
			notifyObservers(destroyEvent);
		} catch (Exception e) {
			umlaut.ui.console.Console.error("Exception: failed to notify all observers");
		}
		// All observers are dropped after notification; the count check only reports any that
		// remain.
		deleteObservers();
		if (countObservers() != 0) {
			umlaut.ui.console.Console.error("Warning : not all Observers have been destroyed !");
		}
		// The external id is read after disconnecting, and the DELETE line is printed only when it
		// is non-null.
		if (getExternalId() != null)
			umlaut.ui.interpreter.UmlautOutputFilter.println("DELETE " + getExternalId());
	}

	private static ChildrenVisitor childrenVisitor = new ChildrenVisitor();
	/**
	 * Null until setName is called.
	 */
	protected String elementName;

	public String getName() {
		return elementName;
	}

	/**
	 * Routes through setAttributeChanged, so the Externalizer and listeners both see the NAME
	 * change.
	 */
	public void setName(String name) {
		elementName = name;
		setAttributeChanged(AttributeList.NAME);
	}

	/**
	 * The to-many associations return their right-hand objects as a Vector, which is the basis for
	 * the casts in these getters.
	 */
	public Vector getBehaviors() {
		return (Vector) behavior.getRhsObjects();
	}

	public void addConstraint(ConstraintController c) {
		constraint.addRhsObject(c);
		setChanged();
	}

	public void removeConstraint(ConstraintController c) {
		constraint.removeRhsObject(c);
	}

	public Vector getConstraints() {
		return (Vector) constraint.getRhsObjects();
	}

	/**
	 * Assumes the namespace, if set, is a PackageController; any other NamespaceController makes
	 * this cast throw ClassCastException. With no namespace, the result is null.
	 */
	public PackageController getPackage() {
		return (PackageController) getNamespace();
	}

	public NamespaceController getNamespace() {
		return (NamespaceController) namespace.getRhsObject();
	}

	/**
	 * The ownership object is the property of the namespace link. It is created through the
	 * Repository on first request and attached, so later calls return that same object.
	 */
	public ElementOwnershipController getElementOwnership() {
		ElementOwnershipController eo = (ElementOwnershipController) namespace.getProperty();
		if (eo == null) {
			eo = (ElementOwnershipController) Repository.createModelElement(ClassList.ELEMENT_OWNERSHIP);
			setElementOwnership(eo);
		}

		return eo;
	}

	public void setElementOwnership(ElementOwnershipController eo) {
		namespace.setProperty(eo);
		setChanged();
	}

	/**
	 * newNamespace must be non-null, because it too is marked changed.
	 */
	public void setNamespace(NamespaceController newNamespace) {
		namespace.setRhsObject(newNamespace);
		newNamespace.setChanged();
		setChanged();
	}

	public void addPresentation(ViewElementController elementView) {
		view.addRhsObject(elementView);
		setChanged();
	}

	public Vector getPresentations() {
		return (Vector) view.getRhsObjects();
	}

	public void addComment(CommentController comment) {
		this.comment.addRhsObject(comment);
	}

	// get the ViewElementController for the given diagram
	public ViewElementController getPresentation(DiagramController diagram) {
		ViewElementController result;
		Enumeration e = getPresentations().elements();
		while (e.hasMoreElements()) {
			result = (ViewElementController) e.nextElement();
			if (result.getDiagram() == diagram)
				return result;
		}
		return null;
	}

	public Vector getPatternParticipations() {
		return (Vector) patternParticipation.getRhsObjects();
	}

	public void addPatternParticipation(PatternParticipationController ppController) {
		patternParticipation.addRhsObject(ppController);
		setChanged();
	}

	public void removePatternParticipation(PatternParticipationController ppController) {
		patternParticipation.removeRhsObject(ppController);
		setChanged();
	}

	/**
	 * An element can be deleted only when no dependency uses it as client or supplier.
	 */
	public boolean isDeletable() {
		return getProvisions().isEmpty() && getRequirements().isEmpty();
	}

	public void setPackage(PackageController newPackage) {

		// A type outside this list is only reported to the console; the namespace is still
		// assigned below.
		if (!((this instanceof PackageController)
			|| (this instanceof SubsystemController)
			|| (this instanceof ClassifierController)
			|| (this instanceof AssociationController)
			|| (this instanceof GeneralizationController)
			|| (this instanceof DependencyController)
			|| (this instanceof ConstraintController)
			|| (this instanceof CollaborationController)
			|| (this instanceof MessageController)
			|| (this instanceof StereotypeController))) {
			umlaut.ui.console.Console.error("Violation of WFR : a Package may not own or reference " + this);
		}
		setNamespace(newPackage);
		setChanged();
	}

	public Controller getTemplate() {
		return (Controller) template.getRhsObject();
	}

	/** The stereotype of this model element
	 * @see umlaut.ui.controllers.StereotypeController */
	public StereotypeController getStereotype() {
		return (StereotypeController) stereotype.getRhsObject();
	}

	public void setStereotype(StereotypeController stereotype) {
		this.stereotype.setRhsObject(stereotype);
		setChanged();
	}

	public Vector getRequirements() {
		return (Vector) requirement.getRhsObjects();
	}

	public Vector getProvisions() {
		return (Vector) provision.getRhsObjects();
	}

	/**
	 * Distinct controllers can share a hashCode, so this id is not guaranteed to be unique.
	 */
	public int getId() {
		return hashCode();
	}

	//  Traversal Methods
	/** Visits the node and its children
	 * @param visitor NodeVisitor that will visit the Controller */
	abstract public void visit(NodeVisitor visitor);

	/** Visits only once a node (typically used to handle circular
	 *  associations
	 * @param visitor NodeVisitor that will visit the Controller */
	final public void traverse(NodeVisitor visitor) {
		// The flag is set before visiting, so a cycle that leads back here returns at once instead
		// of recursing.
		if (!visited) {
			visited = true;
			visit(visitor);
		}
	}

	// -----------------------------------------------------------------------
	//     dispatch: dispatch the controller to a matching method
	//               in dispatcher
	// -----------------------------------------------------------------------
	abstract public Object dispatch(Dispatcher dispatcher);

	/** creates a name for the get, set, add, remove and all methods
	 *  ('get' + Name) from an Attribute name */
	private String argName(String name, boolean is) {
		// StringTokenizer skips empty tokens, so charAt(0) always has a character. For example,
		// "owned_element" with is=false gives "OwnedElement", and "is_abstract" with is=true keeps
		// "is" and gives "isAbstract".
		StringTokenizer st = new StringTokenizer(name, "_");
		StringBuffer ret = new StringBuffer();
		if (is && st.hasMoreTokens())
			ret.append(st.nextToken());
		while (st.hasMoreTokens()) {
			String s = st.nextToken();
			ret.append(Character.toUpperCase(s.charAt(0)));
			ret.append(s.substring(1));
		}
		return ret.toString();
	}

	public boolean set(AttributeController ac, String value) {
		System.out.println(AttributeList.NAME);
		// Only NAME is handled here. Other attributes return false so that subclasses such as
		// DependencyController can check their own first and chain to super.set.
		if (ac == AttributeList.NAME) {
			setName(value);
			return true;
		}
		return false;
	}

	/* Generic get method */
	public Object getField(String name) {
		String methodName;

		// For example, "is_root" looks up isRoot() and "owned_element" looks up getOwnedElement().
		// Only public no-argument methods are found.
		if (name.startsWith("is"))
			methodName = argName(name, true);
		else
			methodName = "get" + argName(name, false);

		Method method = null;
		try {

			// If the lookup fails, method stays null. invoke then throws NullPointerException,
			// which the next catch logs, and null is returned.
			method = getClass().getMethod(methodName, null);

		} catch (Exception e) {
			System.out.println(e + " : " + name);
			e.printStackTrace();
		}

		Object ret = null;
		try {
			ret = method.invoke(this, null);
		} catch (Exception e) {
			System.out.println(e + " : " + name);
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns null when the getter is missing or itself returns null. EnumerationKind values are
	 * rendered by EnumerationString; everything else uses toString.
	 */
	public String get(String name) {
		Object temp = getField(name);

		if (temp == null)
			return null;

		if (temp instanceof DataType) {
			if (temp instanceof EnumerationKind) {
				return EnumerationString.toString((EnumerationKind) temp);
			} else
				return ((DataType) temp).toString();
		}

		if (temp instanceof Expression)
			return ((Expression) temp).toString();

		return temp.toString();

	}

	/* Generic set method : add value to the list of controllers */
	public boolean add(String name, Controller value) {
		// The attribute name is mapped to a public field name: "owned_element" becomes
		// "OwnedElement" and then "ownedElement". Field names in this class must therefore match
		// attribute names.
		String argName = argName(name, false);
		String fieldName = argName.substring(0, 1).toLowerCase() + argName.substring(1);

		Field field = null;
		try {
			field = getClass().getField(fieldName);
		} catch (Exception e) {
			System.out.println(e + " : " + fieldName);
			e.printStackTrace();
			return false;
		}

		Association ret = null;
		try {
			ret = (Association) field.get(this);
		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}

		// The Repository creates the link between this element and the value through the named
		// association.
		Repository.addAssociation(ret, this, value);

		// After linking, an undrawn classifier placed in a package is added to the package's first
		// diagram.
		if (name.equals("namespace") && this instanceof ClassifierController && getPresentations().size() < 1 && value instanceof PackageController) {
			DiagramController d = getFirstDiagramInPackage();
			if (d != null)
				addToDiagram(d);
		} else if (this instanceof AssociationController && getPresentations().size() < 1 && getPackage() != null) {
			// An undrawn association whose two classifier ends are both already on that first
			// diagram is drawn there too.
			AssociationController association = (AssociationController) this;
			Controller cfrom = association.getFromObject();
			Controller cto = association.getToObject();

			if (cfrom instanceof ClassifierController && cto instanceof ClassifierController) {
				DiagramController d = getFirstDiagramInPackage();
				if (d != null) {
					ViewElementController vfrom = cfrom.getPresentation(d);
					ViewElementController vto = cto.getPresentation(d);
					if (vfrom != null && vto != null) {
						umlaut.ui.console.Console.error("Adding association for " + cfrom.getName() + " and " + cto.getName() + " to diagram " + d);
						addToDiagram(d);
					}
				}
			}
		}
		return true;
	}

	/**
	 * Requires getPackage() to be non-null. Owned elements are scanned in order, the loop stops at
	 * the first DiagramController, and null is returned if there is none.
	 */
	private DiagramController getFirstDiagramInPackage() {
		Vector v = getPackage().getOwnedElements();
		int n = v.size();
		Controller c;
		DiagramController d = null;
		for (int i = 0; i < n && null == d; i++) {
			c = (Controller) v.elementAt(i);
			if (c instanceof DiagramController)
				d = (DiagramController) c;
		}
		return d;
	}

	private void addToDiagram(DiagramController dc) {
		ViewElementController vc;
		umlaut.ui.console.Console.error("Adding " + getName() + " to diagram " + dc);
		// The -1, -1 coordinates are passed through to DiagramUtilities. The new presentation is
		// then looked up so it can take this element's name.
		DiagramUtilities.addElement(dc, this, -1, -1);
		vc = getPresentation(dc);
		if (null == vc)
			umlaut.ui.console.Console.error("Diagram element for " + toString() + "not found in diagram " + dc.toString());
		else
			vc.setName(getName());
	}

	/* Generic remove method : remove value from the list of controllers */
	public boolean remove(String name, Controller value) {
		// Uses the same name-to-field mapping as add, but only removes the value from the
		// association; no Repository call and no change notification happen here.
		String argName = argName(name, false);
		String fieldName = argName.substring(0, 1).toLowerCase() + argName.substring(1);
		Field field = null;
		try {
			field = getClass().getField(fieldName);
		} catch (Exception e) {
			System.out.println(e + " : " + fieldName);
			e.printStackTrace();
			return false;
		}
		Association ret = null;
		try {
			ret = (Association) field.get(this);
		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}
		ret.removeRhsObject(value);
		return true;
	}

	/* Generic get method : returns a String with all the Id's of associated attributes */
	public String getObjects(String name) {
		// Produces external ids separated by spaces. A to-many link gives a trailing space, as in
		// "a b ". A to-one link gives the bare id, an empty link gives "", and a missing field
		// gives null.
		String argName = argName(name, false);
		String fieldName = argName.substring(0, 1).toLowerCase() + argName.substring(1);
		Field field = null;
		try {
			field = getClass().getField(fieldName);
		} catch (Exception e) {
			System.out.println(e + " : " + fieldName);
			e.printStackTrace();
			return null;
		}
		Association ret = null;
		try {
			ret = (Association) field.get(this);
		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}
		StringBuffer value = new StringBuffer();
		Object rhs = ret.getRhsObjects();
		if (rhs instanceof Vector) {
			Enumeration e = ((Vector) rhs).elements();
			while (e.hasMoreElements()) {
				Controller c = (Controller) e.nextElement();
				value.append(c.getExternalId() + " ");
			}
		} else if (rhs != null) {
			Controller c = (Controller) rhs;
			value.append(c.getExternalId());
		}
		return value.toString();
	}

	public void delete() {
		disconnect();
	}

	/** cleans all reference to this node : delete all children and parent */
	public void disconnect() {
		System.out.println("disconnecting " + this + "   " + getName());
		// Walks from the runtime class up through each superclass that is still a Controller, so
		// associations declared at every level, including this class's own, are emptied.
		Class cls = getClass();
		Class controllerCls = null;
		try {
			controllerCls = Class.forName("umlaut.ui.controllers.Controller");
		} catch (ClassNotFoundException cnfe) {
		}

		while (controllerCls.isAssignableFrom(cls)) {
			Class associationCls = null;
			try {
				associationCls = Class.forName("umlaut.ui.associations.Association");
			} catch (ClassNotFoundException cnfe) {
			}
			// getDeclaredFields returns only the fields of the current level, which is why the
			// loop climbs the hierarchy. An IllegalAccessException on a field is ignored and that
			// field is skipped.
			Field[] fields = cls.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				if (associationCls.isAssignableFrom(fields[i].getType())) {
					System.out.println("Inspecting association " + fields[i].getName());
					// getting the value for the Association instance
					try {
						Association a = (Association) fields[i].get(this);
						a.removeRhsObjects();
					} catch (IllegalAccessException iae) {
					}
				}
			}
			cls = cls.getSuperclass();
		}
	}

	/** Builds the popup menu for this node from the editor's popupVisitor,
	 *  followed by the available refactorings */
	public JPopupMenu popupMenu(umlaut.ui.editors.packageBrowser.PackageBrowserPanel editor) {
		// The popup visitor is dispatched on this node and its result is cast to JPopupMenu. The
		// refactoring entries are appended after it.
		JPopupMenu menu = (JPopupMenu) dispatch(editor.popupVisitor);
		addRefactoringMenu(menu, editor);
		return menu;
	}

	private void addRefactoringMenu(JPopupMenu menu, umlaut.ui.editors.packageBrowser.PackageBrowserPanel editor) {
		// The element id is captured when the menu is built, but the package id is read only when
		// an item is chosen. The package therefore must be non-null at click time.
		final String id = getExternalId();
		java.util.LinkedList commands = umlaut.ui.refactoring.RefactoringFactory.refactoringsFor(getClassName());
		// When no refactorings are registered for this class name, no submenu is added.
		if (commands.isEmpty())
			return;
		JMenu subMenu = new JMenu("Refactorings");
		for (int i = 0; i < commands.size(); i++) {
			final umlaut.ui.refactoring.RefactoringCommand command = (umlaut.ui.refactoring.RefactoringCommand) commands.get(i);
			// A final copy is needed so the anonymous listener can reach the editor.
			final umlaut.ui.editors.packageBrowser.PackageBrowserPanel pane = editor;
			AbstractButton button = new JMenuItem(command.shortName());
			subMenu.add(button);
			button.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					String packageId = getPackage().getExternalId();
					command.execute(pane, id, packageId);
				}
			});
		}
		menu.add(subMenu);
	}

	private boolean visited = false;

	// --------------------------------------------------------------------
	//	                 BEGIN AssociationControllers
	// --------------------------------------------------------------------
	/** The NamespaceController that packages the element.
	 * @see umlaut.ui.controllers.NamespaceController */

	public AssociationPropertyToOne namespace = new AssociationPropertyToOne(
		this,
		"umlaut.ui.controllers.NamespaceController",
		"ownedElement");

	/** The ConstraintControllers constraining the element.
	 * @see umlaut.ui.controllers.ConstraintController */

	public AssociationToMany constraint = new AssociationToMany(
		this,
		"umlaut.ui.controllers.ConstraintController",
		"constrainedElement");

	/** The StereotypeController extending that Controller
	 * @see umlaut.ui.controllers.StereotypeController */
	public AssociationToOne stereotype = new AssociationToOne(
		this,
		"umlaut.ui.controllers.StereotypeController",
		"extendedElement");

	/** The dependencies in which the Controller acts as the client element.
	 * @see umlaut.ui.controllers.DependencyController */

	public AssociationToMany requirement = new AssociationToMany(
		this,
		"umlaut.ui.controllers.DependencyController",
		"client");
	/** The dependencies in which the Controller acts as the supplier element.
	 * @see umlaut.ui.controllers.DependencyController */

	public AssociationToMany provision = new AssociationToMany(
		this,
		"umlaut.ui.controllers.DependencyController",
		"supplier");
	/** The view elements being the representation of that Controller.
	 * @see umlaut.ui.controllers.ViewElementController */

	public AssociationPropertyToMany view = new AssociationPropertyToMany(
		this,
		"umlaut.ui.controllers.ViewElementController",
		"model");

	/** The StateMachineControllers defining the behavior of the Controller.
	 * @see umlaut.ui.controllers.StateMachineController */

	public AssociationToMany behavior = new AssociationToMany(
		this,
		"umlaut.ui.controllers.StateMachineController",
		"context");

	/** The template parameters of that Controller.
	 * @see umlaut.ui.controllers.Controller */

	public AssociationToMany templateParameter = new umlaut.ui.associations.AssociationToMany(
		this,
		"umlaut.ui.controllers.Controller",
		"template");
	/** The Controller that has that one as a template parameter.
	 * @see umlaut.ui.controllers.Controller */

	public AssociationToOne template = new umlaut.ui.associations.AssociationToOne(
		this,
		"umlaut.ui.controllers.Controller",
		"templateParameter");

	/**
	 * To-one link to a BindingController, whose opposite role is "argument".
	 */
	public AssociationToOne binding = new AssociationToOne(
		this,
		"umlaut.ui.controllers.BindingController",
		"argument");

	/** The TaggedValueController owned by that Controller.
		* @see umlaut.ui.controllers.TaggedValueController */

	public AssociationToMany taggedValue = new AssociationToMany(
		this,
		"umlaut.ui.controllers.TaggedValueController",
		"modelElement");

	/** The TaggedValueController required by that Controller
		* @see umlaut.ui.controllers.TaggedValueController */

	public AssociationToMany requiredTag = new AssociationToMany(
		this,
		"umlaut.ui.controllers.TaggedValueController",
		"requiredTag");

	/** The list of participation this Controller has
	  * @see umlaut.ui.controllers.PatternParticipationController */

	public AssociationToMany patternParticipation = new AssociationToMany(
		this,
		"umlaut.ui.controllers.PatternParticipationController",
		"participant");

	/**
	 * To-many link to CommentController annotations, filled by addComment; its opposite role is
	 * "annotatedElement".
	 */
	public AssociationToMany comment = new AssociationToMany(
		this,
		"umlaut.ui.controllers.CommentController",
		"annotatedElement");

	/** The ComponentController in which that Controller is resident.
	* @see umlaut.ui.controllers.ComponentController */
	public AssociationToMany container = new AssociationToMany(
		this,
		"umlaut.ui.controllers.ComponentController",
		"resident");
}
