package umlaut.ui.treeModel;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.modelNodes.ModelNodeEvent;
import umlaut.ui.modelNodes.ModelNodeListener;
import umlaut.ui.repository.AssociationEvent;
import umlaut.ui.repository.ModelElementEvent;
import umlaut.ui.repository.Repository;
import umlaut.ui.repository.RepositoryListener;

/**
 * The tree of controllers below a package, as given by BrowserTreeBuilder (that is, by
 * ChildrenVisitor). The nodes are the controllers themselves.
 * <p>
 * The model keeps the children it last reported for every node the tree has asked about, and
 * follows the repository: on every repository event, and whenever one of those nodes notifies its
 * observers (an edit, a rename in the tree, a destruction), it compares each kept list with the
 * current children and fires the removals and insertions. Attribute changes of a shown node, such
 * as a new name, are fired as node changes at once.
 */
public class BrowserTreeModel implements TreeModel {
  public BrowserTreeModel(PackageController root) {
    this.root=root;
    // The model follows the repository from construction on.
    Repository.addRepositoryListener(follower);
    // The root's children are computed now, so the root is watched before the tree asks anything.
    children(root);
  }
  
  public Object getRoot() {
    return root;
  }
  
  public Object getChild(Object parent, int index) {
    Vector v=children((Controller) parent);
    // An index out of range gives null rather than an exception.
    return (index>=0 && index<v.size()) ? v.elementAt(index) : null;
  }
  
  public int getChildCount(Object parent) {
    return children((Controller) parent).size();
  }
  
  public boolean isLeaf(Object node) {
    // Asking this computes and keeps the node's children, so the node becomes watched.
    return getChildCount(node)==0;
  }
  
  public int getIndexOfChild(Object parent, Object child) {
    // -1 is what TreeModel expects for a null parent or child.
    if (parent==null || child==null) return -1;
    return children((Controller) parent).indexOf(child);
  }
  
  /**
   * Nodes are never replaced: the cell editor renames the element itself. The node is only
   * redrawn.
   */
  public void valueForPathChanged(TreePath path, Object newValue) {
    nodeChanged((Controller) path.getLastPathComponent());
  }
  
  public void addTreeModelListener(TreeModelListener l) {
    listeners.addElement(l);
  }
  
  public void removeTreeModelListener(TreeModelListener l) {
    listeners.removeElement(l);
  }
  
  /**
   * Answers the kept children of the node. The first time, they are computed and the node is
   * watched.
   */
  private Vector children(Controller node) {
    Vector v=(Vector) children.get(node);
    if (v==null) {
      v=BrowserTreeBuilder.getChildren(node);
      children.put(node, v);
      for (int i=0; i<v.size(); i++) addParent((Controller) v.elementAt(i), node);
      // From now on the node's own notifications and attribute changes refresh the tree.
      node.addObserver(follower);
      node.addModelNodeListener(follower);
    }
    return v;
  }
  
  /**
   * Compares the kept children of every known node with the current ones.
   */
  private void refresh() {
    // The key set is copied because refreshing a node adds and removes entries of this table.
    Vector nodes=new Vector(children.keySet());
    for (int i=0; i<nodes.size(); i++) {
      Controller node=(Controller) nodes.elementAt(i);
      // A node dropped while an earlier node was refreshed is skipped.
      if (children.containsKey(node)) refresh(node);
    }
  }
  
  /**
   * Fires the removals first and the insertions then, each after the kept list was changed. If the
   * remaining children changed order, the whole node is reported as changed.
   */
  private void refresh(Controller node) {
    Vector old=(Vector) children.get(node);
    Vector now=BrowserTreeBuilder.getChildren(node);
    // Vector.equals compares element by element in order, so a reordering counts as a change.
    if (now.equals(old)) return;
    // Paths are taken before any list changes, so the events address the node where the tree shows
    // it.
    Vector paths=paths(node, new Vector());
    
    Vector kept=new Vector();
    Vector removed=new Vector();
    Vector removedIndices=new Vector();
    for (int i=0; i<old.size(); i++) {
      Object child=old.elementAt(i);
      if (now.contains(child)) kept.addElement(child);
      else {
        removed.addElement(child);
        // These are ascending indices in the old list, as a removal event expects.
        removedIndices.addElement(Integer.valueOf(i));
      }
    }
    if (!removed.isEmpty()) {
      // The kept list is stored before firing, so a listener asking during the removal sees only
      // kept children.
      children.put(node, kept);
      for (int i=0; i<removed.size(); i++) removeParent((Controller) removed.elementAt(i), node);
      fire(REMOVED, paths, removedIndices, removed);
    }
    
    Vector same=new Vector();
    Vector inserted=new Vector();
    Vector insertedIndices=new Vector();
    for (int i=0; i<now.size(); i++) {
      Object child=now.elementAt(i);
      if (kept.contains(child)) same.addElement(child);
      else {
        inserted.addElement(child);
        insertedIndices.addElement(Integer.valueOf(i));
      }
    }
    // The new list is stored before the insertion or structure event is fired.
    children.put(node, now);
    for (int i=0; i<inserted.size(); i++) addParent((Controller) inserted.elementAt(i), node);
    // For example, old A,B,C and now C,A,D first fire B's removal. Then kept A,C differs from same
    // C,A, so a structure change is fired instead of D's insertion.
    if (!same.equals(kept)) fire(STRUCTURE_CHANGED, paths, null, null);
    else if (!inserted.isEmpty()) fire(INSERTED, paths, insertedIndices, inserted);
  }
  
  /**
   * Redraws the node wherever it is shown.
   */
  private void nodeChanged(Controller node) {
    // The root has no parent node, so its change is fired on its own path with no indices.
    if (node==root) fire(CHANGED, paths(root, new Vector()), null, null);
    Vector parentNodes=(Vector) parents.get(node);
    if (parentNodes==null) return;
    for (int i=0; i<parentNodes.size(); i++) {
      Controller parent=(Controller) parentNodes.elementAt(i);
      Vector indices=new Vector();
      // This is the node's index in that parent's kept list, which holds the node as long as the
      // parent is recorded.
      indices.addElement(Integer.valueOf(((Vector) children.get(parent)).indexOf(node)));
      Vector nodes=new Vector();
      nodes.addElement(node);
      fire(CHANGED, paths(parent, new Vector()), indices, nodes);
    }
  }
  
  private void addParent(Controller child, Controller parent) {
    Vector v=(Vector) parents.get(child);
    if (v==null) parents.put(child, v=new Vector());
    // A parent is recorded at most once per child.
    if (!v.contains(parent)) v.addElement(parent);
  }
  
  /**
   * A child that no kept list holds any more is forgotten with its own children.
   */
  private void removeParent(Controller child, Controller parent) {
    Vector v=(Vector) parents.get(child);
    if (v==null) return;
    v.removeElement(parent);
    if (!v.isEmpty()) return;
    parents.remove(child);
    // A node whose children were never asked for was never watched, so there is nothing to
    // unregister.
    Vector grandChildren=(Vector) children.remove(child);
    if (grandChildren==null) return;
    child.deleteObserver(follower);
    child.removeModelNodeListener(follower);
    // A grandchild still held by another kept list stays known.
    for (int i=0; i<grandChildren.size(); i++) removeParent((Controller) grandChildren.elementAt(i), child);
  }
  
  /**
   * Answers every path from the root to the node through the kept lists. An element may be shown
   * under several owners, for example a state machine both in its package and under its context.
   */
  private Vector paths(Controller node, Vector visiting) {
    Vector result=new Vector();
    if (node==root) {
      result.addElement(new TreePath(root));
      return result;
    }
    Vector parentNodes=(Vector) parents.get(node);
    // A node without recorded parents is not shown and gives no path, so the fired event reaches
    // nobody. The visiting list stops cycles in the parent table.
    if (parentNodes==null || visiting.contains(node)) return result;
    visiting.addElement(node);
    for (int i=0; i<parentNodes.size(); i++) {
      Vector parentPaths=paths((Controller) parentNodes.elementAt(i), visiting);
      for (int j=0; j<parentPaths.size(); j++)
        result.addElement(((TreePath) parentPaths.elementAt(j)).pathByAddingChild(node));
    }
    // The node is released after its branches so that a node reached through two owners still
    // yields both paths.
    visiting.removeElement(node);
    return result;
  }
  
  private void fire(int kind, Vector paths, Vector indices, Vector nodes) {
    int[] childIndices=null;
    if (indices!=null) {
      childIndices=new int[indices.size()];
      for (int i=0; i<childIndices.length; i++) childIndices[i]=((Integer) indices.elementAt(i)).intValue();
    }
    Object[] childNodes=(nodes==null) ? null : nodes.toArray();
    // Delivery goes to a copy, so a listener may add or remove listeners while being notified.
    Vector targets=(Vector) listeners.clone();
    for (int i=0; i<paths.size(); i++) {
      // One event is sent per path, each with the same indices and nodes.
      TreeModelEvent event=new TreeModelEvent(this, (TreePath) paths.elementAt(i), childIndices, childNodes);
      for (Enumeration e=targets.elements(); e.hasMoreElements();) {
        TreeModelListener l=(TreeModelListener) e.nextElement();
        switch (kind) {
          case INSERTED: l.treeNodesInserted(event); break;
          case REMOVED: l.treeNodesRemoved(event); break;
          case CHANGED: l.treeNodesChanged(event); break;
          // Anything else is STRUCTURE_CHANGED.
          default: l.treeStructureChanged(event);
        }
      }
    }
  }
  
  /**
   * Receives the repository events, the observer notifications of the known nodes and their
   * attribute changes.
   */
  private class Follower implements RepositoryListener, Observer, ModelNodeListener {
    public void modelElementsInserted(ModelElementEvent e) {
      refresh();
    }
    
    public void modelElementsRemoved(ModelElementEvent e) {
      refresh();
    }
    
    public void modelElementsChanged(ModelElementEvent e) {
      refresh();
      Controller[] elements=e.getModelElements();
      // Refreshing first means node changes are looked up in the updated lists. The event's array
      // must not be null.
      for (int i=0; i<elements.length; i++) nodeChanged(elements[i]);
    }
    
    public void associationsInserted(AssociationEvent e) {
      refresh();
    }
    
    public void associationsRemoved(AssociationEvent e) {
      refresh();
    }
    
    public void associationsChanged(AssociationEvent e) {
      refresh();
    }
    
    public void update(Observable o, Object arg) {
      refresh();
      // Only controllers are observed, so the cast holds.
      nodeChanged((Controller) o);
    }
    
    public void attributesChanged(ModelNodeEvent e) {
      nodeChanged((Controller) e.getSource());
    }
  }
  
  private static final int INSERTED=0;
  private static final int REMOVED=1;
  private static final int CHANGED=2;
  private static final int STRUCTURE_CHANGED=3;
  
  private PackageController root;
  private Vector listeners=new Vector();
  /** The children last reported, for each node the tree asked about. */
  private Hashtable children=new Hashtable();
  /** For each child in those lists, the nodes whose lists hold it. */
  private Hashtable parents=new Hashtable();
  /**
   * One follower is registered everywhere, so removing that same object unregisters it.
   */
  private Follower follower=new Follower();
}
