package umlaut.ui.diagrams;

import java.util.Vector;

import umlaut.ui.umlElements.deviceObjects.UmlElement;

/**
 * Keeps selected elements in insertion order without duplicates; the mode is stored but not
 * enforced here.
 */
public class DefaultDiagramSelectionModel implements DiagramSelectionModel
{
	protected int selectionMode;

	/**
	 * Constructs a DefaultDiagramSelectionModel with a single selection mode.
	 */
	public DefaultDiagramSelectionModel()
	{
		setSelectionMode(SINGLE_SELECTION);
	}

	// EVENT HANDLING

	protected Vector listeners = new Vector();

	/**
	 * Adds a <code>DiagramSelectionListener</code>.
	 *
	 * @param dsl   a <code>DiagramSelectionListener</code> to register.
	 */
	public void addDiagramSelectionListener(DiagramSelectionListener dsl)
	{
		listeners.addElement(dsl);
	}

	/**
	 * Removes a <code>DiagramSelectionListener</code>.
	 *
	 * @param dsl   a <code>DiagramSelectionListener</code> to remove.
	 */
	public void removeDiagramSelectionListener(DiagramSelectionListener dsl)
	{
		listeners.removeElement(dsl);
	}

	/**
	 * Tells every registered listener which elements entered (true) or left (false) the selection.
	 */
	protected void fireValueChanged(UmlElement[] nodes, boolean[] areNew)
	{
		DiagramSelectionEvent e = new DiagramSelectionEvent(this, nodes, areNew);
		for (int i = 0; i < listeners.size(); i++)
			((DiagramSelectionListener) listeners.elementAt(i)).valueChanged(e);
	}


	private Vector selections = new Vector();
	private int mode;

	/**
	 * Sets the selection mode.
	 */
	public void setSelectionMode(int mode)
	{
		this.mode = mode;
	}

	/**
	 * Clears the selection.
	 */
	public void clearSelection()
	{
		UmlElement[] cleared = getSelections();
		selections.removeAllElements();
		if (cleared.length > 0) fireValueChanged(cleared, new boolean[cleared.length]);
	}

	/**
	 * Adds element to selection.
	 */
	public void addSelection(UmlElement element)
	{
		// Duplicates are ignored so getSelectionCount counts distinct elements.
		if (!selections.contains(element)) {
			selections.addElement(element);
			fireValueChanged(new UmlElement[] { element }, new boolean[] { true });
		}
	}

	public void removeSelection(UmlElement element)
	{
		if (selections.removeElement(element))
			fireValueChanged(new UmlElement[] { element }, new boolean[] { false });
	}

	public int getSelectionCount()
	{
		return selections.size();
	}

	/**
	 * Returns a fresh array in selection order, so callers can index it without affecting the
	 * stored selection.
	 */
	public UmlElement[] getSelections()
	{
		UmlElement[] result =  new UmlElement[selections.size()];
		for (int  i=0;i<selections.size();i++)
			result[i] = (UmlElement) selections.elementAt(i);
		return result;
	}

}
