/*
 * Lists, in a combo box, the instances and template parameters of the nearest namespace that
 * encloses a controller. The items are drawn by InstanceRenderer and filled once in the
 * constructor.
 */
package umlaut.ui.editors;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.ParentVisitor;

public class InstanceComboBox extends JComboBox {

	/**
	 * Static, so one visitor is shared by every combo box to find parent controllers.
	 */
	private static ParentVisitor parentVisitor = new ParentVisitor();
		
	public InstanceComboBox(Controller controller) {
		this.setRenderer(new InstanceRenderer());
		initializeComboBox(controller);
	}
	
	private void initializeComboBox(Controller controller) {
		// climb up to the nearest enclosing namespace, or the model itself
		while (controller != Repository.getModel() && !(controller instanceof NamespaceController)) {
			controller =  (Controller) controller.dispatch(parentVisitor);
		}
		// When the climb stops at the model, the cast requires the model to be a
		// NamespaceController.
		NamespaceController namespace = (NamespaceController)controller;
		// A null namespace leaves the box empty.
		if (namespace != null) {
			Vector instances = namespace.getInstancesOf(ClassList.INSTANCE);
			for (int i=0; i<instances.size(); i++) {
				this.addItem(instances.elementAt(i));
			}
			// Template parameters are added after the instances, so they appear below them.
			Iterator iter = namespace.templateParameter.iterator();
			while (iter.hasNext()) {
				Object parameter = iter.next();
				this.addItem(parameter);
			}
		}
	}
	
}
