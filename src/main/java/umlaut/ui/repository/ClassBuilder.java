/*
 * Resolves a metamodel class id to its Java controller class by reflection, prefixing the package
 * and appending "Controller" to the id's name; a class that cannot be loaded is logged and yields
 * null.
 */
package umlaut.ui.repository;

import umlaut.ui.console.Console;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.interpreter.ClassList;

public final class ClassBuilder
{
	public static java.lang.Class getClass(ClassController type)
	{
        java.lang.Class klass = null;
        try {
			// The MODEL_ELEMENT id is special-cased and does not use its own name.
			String name =
					type == ClassList.MODEL_ELEMENT ? new String() :
														   type.getName();
			klass = java.lang.Class.forName("umlaut.ui.controllers." +
											name + "Controller");
		} catch (ClassNotFoundException e) {
			Console.error("Tried to retrieve an unknown class in " +
					"ClassBuilder (type = " + type.getName() + ")");
		}
		return klass;
	}
}
