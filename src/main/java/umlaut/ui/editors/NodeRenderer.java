/*
 * Converts a controller into display text through one shared graphic-renderer dispatcher.
 */
package umlaut.ui.editors;

import umlaut.ui.controllers.Controller;

public class NodeRenderer {
    /**
     * A null controller yields ""; otherwise the controller's dispatch result is cast to String.
     */
    public static String toString(Controller c) {
		if (c != null) 
			return (String) c.dispatch(instance);
        else return "";
    }
	private static final GraphicRendererDispatcher instance =new GraphicRendererDispatcher();
}
