/*
 * An association that also counts as a class, and differs here only in the class id it reports.
 * visit and dispatch are inherited, so visitors receive it through visitAssociation.
 */
package umlaut.ui.controllers;

import umlaut.ui.interpreter.ClassList;

public class AssociationClassController extends AssociationController {

	/* Getter and Setter */
	public ClassController getClassId() {
		return ClassList.ASSOCIATION_CLASS;
	}

} // end  AssociationClassController
