/*
 * Shows a package controller's model as a BrowserTree inside a scroll pane stacked on a vertical
 * box, and turns mouse presses and releases on that tree into context menus. The constructor and
 * reloadBrowserView both build a fresh tree and attach the one shared mouseListener to it, so a
 * reload swaps the whole view while the listener instance stays the same. The menu for a click
 * comes from the Controller found at the clicked node, which gets this panel as its owner.
 */
package umlaut.ui.editors.packageBrowser;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Serializable;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.tree.TreePath;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.treeModel.BrowserTree;
import umlaut.ui.treeNodes.PopupVisitor;

public
class PackageBrowserPanel
extends JPanel
implements Serializable {

  public PackageBrowserPanel (PackageController c) {
    controller = c;
    popupVisitor = new PopupVisitor();
    setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
    tree = new BrowserTree(c);
    // The listener reads the tree field when events arrive, so it always acts on the tree that
    // currently holds it.
    tree.addMouseListener(mouseListener);
    scrollPane = new JScrollPane(tree);
    add(scrollPane);
  }

  private
  JScrollPane scrollPane = null;

  BrowserTree tree;

  public void reloadBrowserView(PackageController c) {
    // The old scroll pane must go first, or the box layout would show the old and the new tree one
    // above the other.
    remove(scrollPane);
    popupVisitor = new PopupVisitor();
    tree=new BrowserTree(c);
    tree.addMouseListener(mouseListener);
    scrollPane = new JScrollPane(tree);
    add(scrollPane);
    // Components were swapped after layout, so the panel has to lay out and paint again before the
    // new tree shows.
    revalidate();
    repaint();
  }

  private
  MouseListener mouseListener = new MouseAdapter() {

    // Checked on release as well as on press because which of the two events is the popup trigger
    // differs between platforms.
    public void mouseReleased(MouseEvent e) {
      if (e.isPopupTrigger()) {
        popupMenu(e);
      }
    }

    public void mousePressed (MouseEvent e) {
      // The row is -1 when the point hits no row, and then the whole press is ignored, popup
      // trigger included.
      int selRow=tree.getRowForLocation(e.getX(), e.getY());
      TreePath selPath=tree.getPathForLocation(e.getX(), e.getY());
      if(selRow!=-1) {
        if (e.isPopupTrigger()) {
          popupMenu(e);
        } else if(e.getClickCount()==1) {
          singleClick(selRow, selPath);
        }
        else if(e.getClickCount()==2) {
          doubleClick(selRow, selPath);
        }
      }
    }
  };

  private PackageController controller;

  public PopupVisitor popupVisitor;

  final
  void popupMenu(MouseEvent e) {
    TreePath selPath = tree.getPathForLocation(e.getX(), e.getY());
    // The path is null when the click lands outside every node, and then no menu opens.
    if (selPath != null) {
      Controller o =
        (Controller)selPath.getLastPathComponent();
      // Selecting the node first makes the highlighted node match the node the menu acts on.
      tree.setSelectionPath(selPath);
      JPopupMenu menu = o.popupMenu(this);
      menu.show(tree, e.getX(), e.getY());
    }
  }

  final
  void singleClick(int row, TreePath path) {}

  final
  void doubleClick(int row, TreePath path) {}

}
