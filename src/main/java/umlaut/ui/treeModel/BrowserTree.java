/*
 * Package browser tree over a BrowserTreeModel rooted at a given package. It renders and edits
 * cells with the package browser renderer and BrowserTreeCellEditor. It acts as a drag source for
 * the selected model element and as a drop target through an inner manager. A drop reads the
 * dropped Controller and the node under the pointer, and passes both to DropAction.drop.
 */
package umlaut.ui.treeModel;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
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
import java.io.IOException;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.diagrams.DropAction;
import umlaut.ui.editors.packageBrowser.PackageBrowserCellRenderer;

public class BrowserTree extends JTree implements DragGestureListener, DragSourceListener {
	public BrowserTree(PackageController root) {
		super(new BrowserTreeModel(root));
		setShowsRootHandles(true);
    setInvokesStopCellEditing(true);
		putClientProperty("JTree.lineStyle","Angled");

		PackageBrowserCellRenderer cellRenderer=new PackageBrowserCellRenderer();
		setCellRenderer(cellRenderer);
		setCellEditor(new BrowserTreeCellEditor(this, cellRenderer));
		DragSource ds=DragSource.getDefaultDragSource();
		// Move and copy gestures are recognized, with this tree as the gesture listener.
		ds.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_MOVE|DnDConstants.ACTION_COPY, this);
		new DropTarget(this, DnDConstants.ACTION_MOVE|DnDConstants.ACTION_COPY, new BrowserTreeDropManager());
	}
	/**
	 * Overrides the editable flag so the tree stays editable whatever setEditable was given.
	 */
	public boolean isEditable() {
		return true;
	}	
  
	public void dragGestureRecognized(DragGestureEvent e) {
		// The drag carries the last selected node, not the row under the pointer; startDrag takes
		// it as the Transferable, so the Controller type must implement Transferable.
		Controller node=(Controller) getLastSelectedPathComponent();
		if (node!=null) {
       e.startDrag(DragSource.DefaultCopyDrop,node,this);
		}
	}
	  
	/**
	 * Drag-source feedback is not used; these callbacks do nothing.
	 */
	public void dragDropEnd(DragSourceDropEvent e) {
	}
    
	public void dragEnter(DragSourceDragEvent e) {
	}
    
	public void dragExit(DragSourceEvent e) {
  }
  
	public void dragOver(DragSourceDragEvent e) {
	}
  
	public void dropActionChanged(DragSourceDragEvent e) {
	}
	
  private class BrowserTreeDropManager implements DropTargetListener {
		public BrowserTreeDropManager() {}
  	public void dragEnter(DropTargetDragEvent e) {}
		public void dragExit(DropTargetEvent e) {}
		public void dragOver(DropTargetDragEvent e) {}
		public void dropActionChanged(DropTargetDragEvent e) {}
		public void drop(DropTargetDropEvent e) {
      System.out.println("dropping in browser");
			try {
				DataFlavor[] flavors=e.getCurrentDataFlavors();
				// Only the first offered flavor is checked, and its representation class must be
				// Controller or a subtype.
				if (flavors.length > 0) {
					Class cls=flavors[0].getRepresentationClass();
          if( Class.forName("umlaut.ui.controllers.Controller").isAssignableFrom(cls)) {
						// The drop is accepted as a link whatever action the user chose.
						e.acceptDrop(DnDConstants.ACTION_LINK);
						Controller node=(Controller) e.getTransferable().getTransferData(flavors[0]);
						  	
						Point location=e.getLocation();
						TreePath path=getPathForLocation(location.x,location.y);
						// A drop outside any row has already been accepted but triggers no action.
						if (path!=null) {
							Controller target=(Controller) path.getLastPathComponent();
                        System.out.println("node = "+target);
							DropAction.drop(node, target);		
						}
					}
				}
			} catch (java.lang.ClassNotFoundException x) {
				x.printStackTrace();
			} catch (java.io.IOException x) {
				x.printStackTrace();
			} catch (UnsupportedFlavorException x) {
				x.printStackTrace();
			}
		}
    
	}
}
