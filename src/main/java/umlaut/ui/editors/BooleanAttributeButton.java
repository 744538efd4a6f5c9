/*
 * A check box bound to one boolean attribute of a model node. It is labelled with the attribute's
 * name and starts checked only when the node's value is exactly the string "true". It follows
 * later changes through a model node listener, and doChanges writes "true" or "false" back.
 */
package umlaut.ui.editors;

import javax.swing.JCheckBox;

import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.modelNodes.ModelNodeEvent;
import umlaut.ui.modelNodes.ModelNodeListener;

public class BooleanAttributeButton extends JCheckBox {
	private Controller node;
	private AttributeController attribute;
	public BooleanAttributeButton(Controller node,AttributeController attribute){
		super((String)AttributeList.names.get(attribute));
		this.node=node;
		this.attribute=attribute;
		node.addModelNodeListener(new BooleanAttributeButtonListener());
		setSelected(node.get((String)AttributeList.names.get(attribute)).equals("true"));
	}
	
	public void doChanges(){
		node.set(attribute,isSelected()?"true":"false");
	}
	
	private class BooleanAttributeButtonListener implements ModelNodeListener{
		
		public void attributesChanged(ModelNodeEvent e){
			Controller node=(Controller)e.getSource();
			for(int i=0;i<e.getAttributes().length;i++){
				// Attributes are compared by identity, so only this exact AttributeController
				// instance in the event refreshes the box.
				if(e.getAttributes()[i]==BooleanAttributeButton.this.attribute){
					setSelected(node.get((String)AttributeList.names.get(BooleanAttributeButton.this.attribute)).equals("true"));
				}
			}
		}
	}
	
}
