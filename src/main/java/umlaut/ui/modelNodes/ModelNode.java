/*
 * Registration contract for listeners told about attribute changes.
 */
package umlaut.ui.modelNodes;

public interface ModelNode {

	void addModelNodeListener(final ModelNodeListener listener);

	void removeModelNodeListener(final ModelNodeListener listener);

}
