package umlaut.ui.controllers;

import java.util.Enumeration;
import java.util.Vector;

import umlaut.ui.associations.AssociationPropertyToMany;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.MetaModelUtilities;

public abstract class NamespaceController extends Controller {
	
	protected NamespaceController() {
	}
	
	public ClassController getClassId() {
		return ClassList.NAMESPACE;
	}
	
	public Enumeration elements() {
		return getOwnedElements().elements();
	}
	
	public Vector getOwnedElements() {
		return (Vector)ownedElement.getRhsObjects();
	}
	
	public ElementOwnershipController getElementOwnership(Controller e) {
		return e.getElementOwnership();
	}
	
	/**
	 * Depth-first search by name that returns the first match, checking each element before its
	 * children; null if none matches. Every element must have a non-null name.
	 */
	public Controller getElementByName(String name) {
		// iterate over all child elements
		for (Enumeration e = elements(); e.hasMoreElements();) {
			Controller next = (Controller)e.nextElement();
			if (next.getName().equals(name))
				return next;
			if (next instanceof NamespaceController) {
				Controller result = ((NamespaceController)next).getElementByName(name);
				if (result != null)
					return result;
			}
		}
		return null;
	}
  
	/*
	 * Returns the owned elements of the given class, descending into
	 * matching elements that are namespaces themselves.
	 */

	public Enumeration getElementsByType(ClassController type) {
		Vector v = new Vector();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			Controller next = (Controller)e.nextElement();
			if (type == next.getClassId()) {
				v.addElement(next);
				// Only namespaces that match the type are searched further, so matches inside
				// other kinds of namespace are not found.
				if (next instanceof NamespaceController) { 
					Enumeration e0 = ((NamespaceController)next).getElementsByType(type);
					while (e0.hasMoreElements())
						v.addElement(e0.nextElement());
				}
			}
		}
		return v.elements();
	}
    
	/*
	 * Returns all the instances of a certain class among allContents().
	 */

	public Vector getInstancesOf(ClassController type) {
		Vector result = new Vector();
		Vector s = allContents();
		for (Enumeration e = s.elements(); e.hasMoreElements();) {
			Controller next = (Controller)e.nextElement();
			if (MetaModelUtilities.isInstance(type,next))
				result.addElement(next);
		}
		return result;
	}
	
	/*
	 * Returns the set of all nodes rooted at the top-level package in this element's path.
	 */

	public Vector allContents() {
		// Go to the 'most root' parent package (toplevel model)
		NamespaceController parent = this; 
		// Climbs to the outermost namespace, so the result covers the whole model, not only this
		// subtree.
		while (parent.getNamespace() != null) 
			parent = parent.getNamespace();
		
		Vector v = allContents(parent);
		// add this element's template parameters
		Enumeration e = templateParameter.elements();
		while (e.hasMoreElements()) 
			v.addElement(e.nextElement());
		return v;
	}
	
	/*
	 * Returns the set of all nodes rooted at the 'root' package.
	 */

	private Vector allContents(NamespaceController root) {
		Vector result = new Vector();
		// fill the tree with nodes below the current parent
		for (Enumeration e = root.elements(); e.hasMoreElements();) {
			Controller next = (Controller)e.nextElement();
			// Each element is added before its children (pre-order).
			result.addElement(next);
			if (next instanceof NamespaceController) { 
				Vector v = allContents((NamespaceController)next);
				for (int i=0; i < v.size(); i++)
					result.addElement(v.elementAt(i));
			}
		}
		return result;
	}

	public AssociationPropertyToMany ownedElement = 
		new AssociationPropertyToMany(this, "umlaut.ui.controllers.Controller", "namespace");
    
}
