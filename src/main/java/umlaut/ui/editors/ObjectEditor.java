/*
 * Editor for object controllers that adds nothing to the instance editor.
 */
package umlaut.ui.editors;

import umlaut.ui.controllers.ObjectController;

public class ObjectEditor extends InstanceEditor {
public ObjectEditor(ObjectController m) {
	super(m);
}
}
