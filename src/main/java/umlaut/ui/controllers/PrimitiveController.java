/*
 * Models a primitive type whose stereotype cannot be set and is instead looked up by name in its
 * package.
 */
package umlaut.ui.controllers;

import java.util.Enumeration;

import umlaut.ui.interpreter.ClassList;

public class PrimitiveController extends ClassController {

	public void setStereotype(StereotypeController x) {
	}
	
	public StereotypeController getStereotype() {
		// Walks the stereotypes returned by the package's getElementsByType and returns the first
		// one named primitive, or null when none matches.
		for (Enumeration e = getPackage().getElementsByType(ClassList.STEREOTYPE); e.hasMoreElements();) {
			StereotypeController s = (StereotypeController)e.nextElement();
			if (s.getName().equals("primitive"))
				return s;
		}
		return null;
	}

}
