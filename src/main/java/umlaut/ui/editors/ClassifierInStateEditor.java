/*
 * Classifier editor for a classifier-in-state element; update and doChanges narrow the controller
 * with a cast and otherwise defer to the classifier editor.
 */
package umlaut.ui.editors;

import java.util.Observable;

import umlaut.ui.controllers.ClassifierInStateController;

public class ClassifierInStateEditor extends ClassifierEditor	 {
	
	public ClassifierInStateEditor(ClassifierInStateController controller){
	
		super(controller);
		
	    
	}
	
	public void update(Observable o, Object arg){
		// The cast throws ClassCastException if the observed object is another kind of controller.
		ClassifierInStateController controller=(ClassifierInStateController)o;
		super.update(controller,arg);
	}
	public void doChanges(){
		ClassifierInStateController controller=(ClassifierInStateController)this.controller;
		super.doChanges();
	}
	
}
