package umlaut.ui.controllers;

import java.util.Observable;
import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * A relationship from client elements to supplier elements. Each side's association is the
 * opposite end of Controller's requirement and provision.
 */
public class DependencyController
	extends Controller
	implements RelationshipController {

	public DependencyController(String description) {
		this.description = description;
	}

	public DependencyController() {
		this(null);
	}

	public ClassController getClassId() {
		return ClassList.DEPENDENCY;
	}

	/**
	 * Takes the first client only; Vector.firstElement throws NoSuchElementException when there
	 * are no clients.
	 */
	public Controller getFromObject() {
		return (Controller) getClients().firstElement();
	}

	/**
	 * Takes the first supplier only; it throws NoSuchElementException when there are no suppliers.
	 */
	public Controller getToObject() {
		return (Controller) getSuppliers().firstElement();
	}

	/** String describing the details of the Dependency. */
	public String getDescription() { return description; }

	/** The Controller that depends on the supplier(s).
	 * @see umlaut.ui.controllers.Controller */

	public Vector getClients() { return (Vector) client.getRhsObjects(); }

	public void addClient(Controller c) { client.addRhsObject(c); }

	/** The Controller(s) that is used by the client.
	 * @see umlaut.ui.controllers.Controller */

	public Vector getSuppliers() { return (Vector) supplier.getRhsObjects(); }

	public void addSupplier(Controller c) { supplier.addRhsObject(c); }

	// functionalities for MVC
	public void update(Observable o, Object arg) {
		if (arg instanceof DestroyEvent) {
			destroy();
		}
	}

	public void setDescription(String _description) {
		description = _description;
		setAttributeChanged(umlaut.ui.interpreter.AttributeList.DESCRIPTION);
	}

	/**
	 * Handles DESCRIPTION here and passes every other attribute to Controller.set.
	 */
	public boolean set(AttributeController ac, String value) {
		if (ac == umlaut.ui.interpreter.AttributeList.DESCRIPTION) {
			setDescription(value);
			return true;
		} else
			return super.set(ac, value);
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitDependency(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchDependency(this);
	}

	/** The client associated with the dependency.
	 * @see umlaut.ui.controllers.Controller */

	public AssociationToMany client =
		new AssociationToMany(
			this,
			"umlaut.ui.controllers.Controller",
			"requirement");
	/** The supplier associated with the dependency.
	 * @see umlaut.ui.controllers.Controller */

	public AssociationToMany supplier =
		new AssociationToMany(
			this,
			"umlaut.ui.controllers.Controller",
			"provision");

	private String description;
}
