/*
 * Callback that receives attribute changes of a model node.
 */
package umlaut.ui.modelNodes;

public interface ModelNodeListener
{
	void attributesChanged(ModelNodeEvent e);
}
