/*
 * Shows the linked objects of one association in a list that is both a drag source and a drop
 * target. A drop links the association's left-hand object to the dropped controller, but only when
 * that controller is an instance of the right-hand class. A drag starts from the selected list
 * entry. Only drop and dragGestureRecognized do any work; the other listener callbacks are empty.
 */
package umlaut.ui.editors;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

import javax.swing.JList;
import javax.swing.ListModel;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.Controller;
import umlaut.ui.repository.MetaModelUtilities;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.BrowserTreeCellRenderer;

	/**
	 * 
	 * Visualization of roles of an association.
	 * 
	 */

	public class AssociationList extends JList implements DropTargetListener, DragGestureListener, DragSourceListener
	{
		/**
		 * The same object as the list model, kept under its Association type for use in drop.
		 */
		private Association association;

		public AssociationList(ListModel model)
		{
			setModel(model);
			// The cast requires the model to be an Association; any other ListModel throws
			// ClassCastException.
			association = (Association)model;
	        setCellRenderer(new BrowserTreeCellRenderer());
	        // The DropTarget constructor attaches itself to this component, so the new object does
	        // not need to be stored.
	        new DropTarget(this, DnDConstants.ACTION_COPY | DnDConstants.ACTION_MOVE, this);
	        DragSource dragSource = DragSource.getDefaultDragSource();
	            dragSource.createDefaultDragGestureRecognizer (this, DnDConstants.ACTION_COPY_OR_MOVE, this);
		}

		public void drop(DropTargetDropEvent e)
		{
			try
			{
				Transferable tr = e.getTransferable();
				Object obj;

				DataFlavor [] flavors = tr.getTransferDataFlavors();
				// Only the first offered flavour is read; an empty flavour array throws and is
				// caught below.
				obj = tr.getTransferData(flavors[0]);
				// Rejects anything that is not a Controller or is not an instance of the
				// association's right-hand class.
				if (!(obj instanceof Controller) || !MetaModelUtilities.isInstance(association.getRhsClassId(),
					(Controller)obj))
				{
					e.rejectDrop();
					System.out.println("Bad type !");
					System.out.println(association.getRhsClassId());
					System.out.println("obj = "+obj);
					System.out.println("dropping");
					return;
				}
		        e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
                Repository.addAssociation(association, (Controller)association.getLhsObject(), (Controller)obj);
                e.dropComplete(true);
            }
			catch (Exception exc)
			{
				// Any exception, whether from reading the transfer or from the repository, is
				// printed and swallowed.
				exc.printStackTrace();
			}
		}

		public void dragEnter(DropTargetDragEvent e){}

		public void dragExit(DropTargetEvent e){}

		public void dragOver(DropTargetDragEvent e){}

		public void dropActionChanged(DropTargetDragEvent dtde){}


		public void dragGestureRecognized(DragGestureEvent e)
		{
			// The selected entry is passed as the Transferable to startDrag, so list entries must
			// be Controllers that are also Transferable. With nothing selected, no drag starts.
			Controller r = (Controller)getSelectedValue();

			if (r != null)
			{
				e.startDrag(DragSource.DefaultCopyDrop, r, this);
			}
		}

		/**
		 * Drag-source feedback is not used, so these callbacks do nothing.
		 */
		public void dragDropEnd(java.awt.dnd.DragSourceDropEvent p1){}
		public void dragEnter(java.awt.dnd.DragSourceDragEvent p1){}
		public void dragExit(java.awt.dnd.DragSourceEvent p1){}
		public void dragOver(java.awt.dnd.DragSourceDragEvent p1){}
		public void dropActionChanged(java.awt.dnd.DragSourceDragEvent p1){}
	}
