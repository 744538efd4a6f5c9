/*
 * Classifier editor for classes; it adds nothing to the classifier editor's tabs.
 */
package umlaut.ui.editors;

import umlaut.ui.controllers.ClassController;

public class ClassEditor extends ClassifierEditor {
	public ClassEditor(ClassController c){
		super(c);
	}
}
