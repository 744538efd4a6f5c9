package umlaut.ui.diagrams;

import umlaut.ui.umlElements.deviceObjects.UmlElement;

/**
 * <code>DiagramSelectionModel</code> keeps track of selction related info for a Diagram.
 * It also defines some available selection modes - <code>SINGLE_SELECTION</code>
 * and <code>MULTIPLE_SELECTION</code>.
 */
public interface DiagramSelectionModel
{
	/**
	 * Only one element can be selected at a time.
	 */
	public static final int SINGLE_SELECTION = 0x00000001;

	/**
	 * More than one elements can be selected at the same time.
	 */
	public static final int MULTIPLE_SELECTION = 0x00000002;

	/**
	 * Selection listeners and mode settings for a diagram.
	 */
	void addDiagramSelectionListener(DiagramSelectionListener dsl);
	void removeDiagramSelectionListener(DiagramSelectionListener dsl);

	/**
	 * Expects SINGLE_SELECTION or MULTIPLE_SELECTION.
	 */
	void setSelectionMode(int mode);

	void clearSelection();
	void addSelection(UmlElement element);
	void removeSelection(UmlElement element);
	int getSelectionCount();
	UmlElement[] getSelections();

}
