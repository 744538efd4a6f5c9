/*
 * Combo box that lists the classifiers and template parameters of the namespace enclosing a
 * context element, drawn with ClassifierRenderer.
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

public class ClassifierComboBox extends JComboBox {
	
	public ClassifierComboBox(Controller context){
		setRenderer(new ClassifierRenderer());
		initializeComboBox(context);
	}
		
	private void initializeComboBox(Controller context){
		Object namespace=null;
		Controller c=context;
		// walk up to the nearest enclosing namespace or the model root
		while(c!=Repository.getModel() && !(c instanceof NamespaceController)){
			// Each step asks the shared ParentVisitor for the current element's parent.
			c=(Controller)c.dispatch(parentVisitor);
		}
		namespace=c;
		
		if(namespace!=null){
			// The classifiers of the namespace are added first, in the order getInstancesOf
			// returns them.
			Vector namespaceClassifiers=((NamespaceController)namespace).getInstancesOf(ClassList.CLASSIFIER);
			for(int i=0;i<namespaceClassifiers.size();i++){
				addItem(namespaceClassifiers.elementAt(i));
			}
			// Template parameters are appended after the classifiers, so they appear at the end of
			// the list.
			for(Iterator e=((NamespaceController)namespace).templateParameter.iterator();e.hasNext();){
				Object element=e.next();
				addItem(element);
			}		
		}
	}
	/**
	 * One visitor instance is shared by every combo box.
	 */
	private static ParentVisitor parentVisitor=new ParentVisitor();
	
	
		
}
