/*
 * Callback interface that is told of each diagram selection change.
 */
package umlaut.ui.diagrams;

import java.util.EventListener;

public interface DiagramSelectionListener extends EventListener
{
	public void valueChanged(DiagramSelectionEvent e);
}
