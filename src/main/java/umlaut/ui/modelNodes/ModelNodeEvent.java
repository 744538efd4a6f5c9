/*
 * Carries the attribute controllers involved in a change to listeners, together with the object
 * that sent it.
 */
package umlaut.ui.modelNodes;

import java.util.EventObject;

import umlaut.ui.controllers.AttributeController;

public class ModelNodeEvent extends EventObject {
	public ModelNodeEvent(Object source, AttributeController[] attributes) {
		super(source);
		this.attributes = attributes;
	}
	
	public AttributeController[] getAttributes() {
		return(attributes);
	}
	
	protected AttributeController[] attributes;
}
