/*
 * Base internal frame for model editors, titled with the controller's class name plus "Editor",
 * made resizable, closable, maximizable and iconifiable, and registered as a listener on its
 * controller.
 */
package umlaut.ui.editors;

import javax.swing.JInternalFrame;

import umlaut.ui.controllers.Controller;
import umlaut.ui.modelNodes.ModelNodeEvent;
import umlaut.ui.modelNodes.ModelNodeListener;

public abstract class Editor extends JInternalFrame implements ModelNodeListener {
	
	public Editor(Controller c){
		super(c.getClassName()+"Editor",true,true,true,true);
		this.controller=c;
		c.addModelNodeListener(this);
	}
	
	public void attributesChanged(ModelNodeEvent e){
		// On any attribute change whose source is a Controller, the frame rebinds to that source,
		// so later edits go to it.
		if(e.getSource() instanceof Controller){
			controller=(Controller)e.getSource();	
		}
	}
	
	protected Controller controller;
}
