package umlaut.ui.diagrams;

import java.awt.Color;

import umlaut.ui.umlElements.deviceObjects.UmlElement;

public class DiagramElementRenderer
{
	public DiagramElementRenderer()
	{
	}


	/**
	 * The value must be a UmlElement or the cast fails; the element itself is recolored and
	 * returned.
	 */
	public UmlElement getDiagramElementRendererComponent(
		NewDiagram diagram,
		Object value,
		int index,
		boolean isSelected,
		boolean cellHasFocus)
	{
		//Retrieve an UmlElement representation of the value
		UmlElement uml = (UmlElement) value;

		//Set colors on the component
		uml.setBackground(isSelected ? Color.red : Color.white);
		uml.setForeground(isSelected ? Color.white : Color.red);

		return uml;
	}

}
