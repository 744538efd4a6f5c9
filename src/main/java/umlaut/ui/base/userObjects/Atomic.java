package umlaut.ui.base.userObjects;

/**
 * Atomic is an abstract class that is the parent of all "atomic" user objects,
 * atomic meaning that their individual graphic existence does not contain any
 * children. As such they must implement almost all of their "behaviors" in a
 * "local" environment 
 * 
 */

public abstract class Atomic extends UserObject {
	/**
	 * Protected, so that only subclasses create instances.
	 */
	protected Atomic() {
		super();
	}
}
