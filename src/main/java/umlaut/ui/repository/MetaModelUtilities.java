/*
 * Answers type questions about the metamodel: name-to-id lookup, the namespace enclosing an
 * element, direct and transitive supertypes and subtypes, conformance, and concrete subtypes. Ids
 * come from ClassList.images and direct supertypes from the ModelElementSupertypes table. Subtypes
 * are found by scanning every id for a matching direct supertype, and transitive lookups recurse
 * over those direct results.
 */
package umlaut.ui.repository;

import java.lang.reflect.Modifier;
import java.util.Hashtable;
import java.util.Vector;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.FeatureController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.interpreter.ClassList;

/**
 * A class to access the repository's metamodel.
 * 
 */
public final class MetaModelUtilities
{
	/**
	 * Filled once by the static block below, keyed by each id's name; getClassId returns null for
	 * any name not present.
	 */
	private static Hashtable idTable =
		new Hashtable();
	
	static {
		for ( int i = 0 ; i < umlaut.ui.interpreter.ClassList.images.length ; i++ )
			idTable.put(umlaut.ui.interpreter.ClassList.images[i].getName(),
						umlaut.ui.interpreter.ClassList.images[i]);
		}
	
	
	public static ClassController getClassId(String name) {
		Object o = idTable.get(name);
		if ( o != null )
			return (ClassController)o;
			else
			return null;
		}


	/*
	 * Internal type hierarchy functions.
	 */
	public static NamespaceController	getSurroundingNamespace(Controller dependent) {
		// A feature resolves through its owner's namespace, and a parameter recurses via its
		// behavioral feature to reach that case; any other element uses its own namespace.
		if ( dependent instanceof FeatureController )
			return ((FeatureController)dependent).getOwner().getNamespace();
			else
			if ( dependent instanceof ParameterController )
				return MetaModelUtilities.getSurroundingNamespace(((ParameterController)dependent)
						   								   								 .getBehavioralFeature());
			else
			return dependent.getNamespace();
		}


	public static ClassController[] getSupertypes(ClassController type) {
		// Direct supertypes only; a type absent from the table yields null.
		return (ClassController[])ModelElementSupertypes.supertypes.get(type);
		}


	public static ClassController[] getAllSupertypes(ClassController type) {
		final Vector list = new Vector();
		ClassController contents[] = MetaModelUtilities.getSupertypes(type);
		// Depth-first: each direct supertype is added, then its ancestors, and the contains checks
		// drop types reached by several paths, so if B and C both extend A, A is listed once.
		for ( int i = 0 ; i < contents.length ; i++ ) {
			if ( ! list.contains(contents[i]) ) {
				list.addElement(contents[i]);
				ClassController[] q = MetaModelUtilities.getAllSupertypes(contents[i]);
				for ( int j = 0 ; j < q.length ; j++ )
					if ( ! list.contains(q[j]) )
						list.addElement(q[j]);
				}
			}
		return (ClassController[])list.toArray(new ClassController[list.size()]);
		}


	public static boolean isInstance(ClassController type, Controller instance) {
		return MetaModelUtilities.conformsTo(type, instance.getClassId());
		}


	public static boolean conformsTo(ClassController supertype, ClassController type) {
		// A type conforms to itself; otherwise the supertype must appear among its transitive
		// supertypes.
		if ( supertype == type )
			return true;
		ClassController contents[] = MetaModelUtilities.getAllSupertypes(type);
		for ( int i = 0 ; i < contents.length ; i++ ) {
			if ( contents[i] == supertype )
				return true;
			}
		return false;
		}


	public static ClassController[] getSubtypes(ClassController type) {
		// Matches go into a scratch array of 50, then are copied into an array sized to the number
		// found.
		ClassController c[]	= new ClassController[50];
		int 			x 		= 0;
		for ( int i = 0 ; i < umlaut.ui.interpreter.ClassList.images.length ; i++ ) {
			ClassController q[] = MetaModelUtilities.getSupertypes(umlaut.ui.interpreter.ClassList.images[i]);
			boolean 		q_isSubtype = false;
			for ( int j = 0 ; j < q.length ; j++ )
			if ( q[j] == type ) {
					q_isSubtype = true;
				}
			if ( q_isSubtype )
					c[x++] = umlaut.ui.interpreter.ClassList.images[i];
			}

		ClassController subtypes[] = new ClassController[x];
		for ( int i = 0 ; i < x ; i++ )
			subtypes[i] = c[i];

		return subtypes;
		}
	
	public static ClassController[] getAllSubtypes(ClassController type) {
		final Vector list = new Vector();
		ClassController contents[] = MetaModelUtilities.getSubtypes(type);
		// Mirrors getAllSupertypes, walking direct subtypes downwards and listing each type once.
		for ( int i = 0 ; i < contents.length ; i++ ) {
			if ( ! list.contains(contents[i]) ) {
				list.addElement(contents[i]);
				ClassController[] q = MetaModelUtilities.getAllSubtypes(contents[i]);
				for ( int j = 0 ; j < q.length ; j++ )
					if ( ! list.contains(q[j]) )
						list.addElement(q[j]);
				}
			}
		return (ClassController[])list.toArray(new ClassController[list.size()]);
		}

	
	public static ClassController[] getAllConcreteSubtypes(ClassController ce) {
		ClassController c[] = MetaModelUtilities.getAllSubtypes(ce);
		ClassController t[] = new ClassController[c.length];
		int x = 0;
		for ( int i = 0 ; i < c.length ; i++ ) {
			// Candidates whose controller class cannot be loaded are left out, as are abstract
			// classes, so only instantiable controllers remain.
			java.lang.Class klass = ClassBuilder.getClass(c[i]);
			if ( klass != null )
				if ( ! Modifier.isAbstract(klass.getModifiers()) )
					t[x++] = c[i];
			}
		// Trims the result to the number of concrete subtypes kept.
		ClassController q[] = new ClassController[x];
		for ( int i = 0 ; i < x ; i++ )
			q[i] = t[i];

		return q;
		}
	}
