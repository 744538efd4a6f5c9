/*
 * Drawing-state codes that select the state-dependent colours of UserObject.
 */
package umlaut.ui.base.userObjects;

public interface State {
	
	public static final int normal=0, selected=1, transparent=2;

}
