/*
 * Action listener that prints its diagram whenever the action fires.
 */
package umlaut.ui.diagrams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DiagramPrint implements ActionListener
{

	private NewDiagram diagram;

	public DiagramPrint(NewDiagram diag)
	{
		diagram = diag;
	}
	public void actionPerformed(ActionEvent e)
	{
		diagram.print();
	}
}
