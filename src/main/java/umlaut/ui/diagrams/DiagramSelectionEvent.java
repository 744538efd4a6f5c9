/*
 * Selection-change event that pairs each element with a flag telling whether it entered the
 * selection.
 */
package umlaut.ui.diagrams;

import java.util.EventObject;

import umlaut.ui.umlElements.deviceObjects.UmlElement;

public class DiagramSelectionEvent extends EventObject
{
	private UmlElement[] nodes;
	private boolean[] areNew;


	public DiagramSelectionEvent(Object source, UmlElement[] nodes, boolean[] areNew)
	{
		super(source);
		this.nodes = nodes;
		this.areNew = areNew;
	}

	/**
	 * Matching is by identity, and an element that is absent from the event gives false.
	 */
	public boolean isAddedNode(UmlElement node)
	{
		for (int i=0;i<nodes.length;i++)
			if (node==nodes[i])
				return areNew[i];
		return false;
	}

}
