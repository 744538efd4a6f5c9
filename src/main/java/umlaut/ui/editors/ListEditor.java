/*
 * Edits a list-valued association. Adding creates a new model element of the class picked in a
 * combo box that lists the concrete subtypes of the association's right-hand class, then links it
 * to the association's left-hand object through the Repository. Deleting removes the element
 * itself, and editing opens its editor through a visitor.
 */
package umlaut.ui.editors;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.BrowserTreeCellRenderer;

public class ListEditor extends AbstractListEditor 
{
	public ListEditor(Association listAssociation)
	{
		super(listAssociation);
		this.setCellRenderer(new BrowserTreeCellRenderer());
	}

	protected void initializeComboBox()
	{
		this.addComboBox =
			new AllConcreteSubtypesComboBox(getAssociation().getRhsClassId());
	}

	private Association getAssociation()
	{
		return (Association)getModel();
	}
	
	protected void addItem(Object item)
	{
		Controller newItem =
			Repository.createModelElement((ClassController)item);
			
		Repository.addAssociation(getAssociation(),
		 						  (Controller)getAssociation().getLhsObject(), 
								  newItem);
	}
	protected void deleteItem(Object item)
	{
		Repository.removeModelElement((Controller)item);
	}

	protected void editItem(Object item)
	{
		((Controller)item).visit(editorVisitor);
	}
	
	/**
	 * All list editors share this one visitor instance.
	 */
	private static EditorVisitor editorVisitor = new EditorVisitor();
}
