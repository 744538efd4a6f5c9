/*
 * Classifier editor for classifier roles that adds a Bases tab holding a ClassifierRoleBasesPanel.
 */
package umlaut.ui.editors;

import java.awt.BorderLayout;
import java.util.Observable;

import javax.swing.JPanel;

import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.editors.classEditor.ClassifierRoleBasesPanel;

public class ClassifierRoleEditor extends ClassifierEditor {
	public ClassifierRoleEditor(ClassifierRoleController controller){
		super(controller);
		basesPanel=new ClassifierRoleBasesPanel(controller);
		JPanel p=new JPanel();
		p.setLayout(new BorderLayout());
		p.add(basesPanel);
		// addTab appends after the five classifier tabs, so Bases becomes the sixth tab.
		super.tabbedPanel.addTab("Bases",null,p);
		
	}
	
	public void update(Observable o, Object arg){
		// The cast throws ClassCastException if the observed object is another kind of controller.
		ClassifierRoleController controller=(ClassifierRoleController)o;
		super.update(controller,arg);
	}
	public void doChanges(){
		ClassifierRoleController controller=(ClassifierRoleController)this.controller;
		super.doChanges();
	}
	protected ClassifierRoleBasesPanel basesPanel;
}
