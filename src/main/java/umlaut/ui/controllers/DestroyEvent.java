/*
 * Event sent by Controller.destroy; DependencyController destroys itself on receiving one.
 */
package umlaut.ui.controllers;

import java.util.EventObject;

public class DestroyEvent extends EventObject {
	public DestroyEvent(Object source) {
		super(source);
	}
}
