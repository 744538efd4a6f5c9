/*
 * Base node that callers can both observe and register model-node listeners on.
 */
package umlaut.ui.modelNodes;

import java.util.Observable;

public abstract class AbstractModelNode extends Observable implements ModelNode {

	protected  AbstractModelNode() {
	}

	public abstract void removeModelNodeListener(ModelNodeListener listener);

	public abstract void addModelNodeListener(ModelNodeListener listener);
}
