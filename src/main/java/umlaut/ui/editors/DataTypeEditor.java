/*
 * Classifier editor for data types, using the classifier editor's tabs unchanged.
 */
package umlaut.ui.editors;

import umlaut.ui.controllers.DataTypeController;

public class DataTypeEditor extends ClassifierEditor {
	public DataTypeEditor(DataTypeController c){
		super(c);
	}
}
