/*
 * A JTable over a NumberedTableModel with single row selection and an AWT popup menu offering Add
 * and Del for the selected row. processMouseEvent opens the menu on the popup trigger and then
 * hands the event on to JTable.
 */
package umlaut.ui.editors.util;

import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public
class NumberedTable
extends JTable
{
  public NumberedTable(NumberedTableModel m) {
    super(m);
    setAutoResizeMode(AUTO_RESIZE_ALL_COLUMNS);
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Built through a protected method, so a subclass can supply its own menu.
		popup=popup();
    add(popup);
  }

  protected
  PopupMenu popup;

  protected
  PopupMenu popup() {
    PopupMenu pm = new PopupMenu();
    MenuItem mi = null;
		pm.add(mi=new MenuItem("Add"));
		mi.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
        // With no selection this passes -1; the model's addRow does not use the argument and
        // always appends at the end.
        addRow(getSelectedRow());
			}
		});
		pm.add(mi=new MenuItem("Del"));
		mi.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
        // Del does nothing unless a row is selected.
        if (getSelectedRow()!=-1) removeRow(getSelectedRow());
			}
		});
		return pm;
  }

  public
  void removeRow(int row) {
    ((NumberedTableModel)getModel()).removeRow(row);
    resizeAndRepaint();
  }

  public
  void addRow(int row) {
    ((NumberedTableModel)getModel()).addRow(row);
    resizeAndRepaint();
  }

  protected void processMouseEvent(MouseEvent e) {
    if (e.isPopupTrigger())
    { popup.show(e.getComponent(),e.getX(),e.getY());
    }
    // The event still goes to JTable, so clicks select and edit as usual.
    super.processMouseEvent(e);
  }
}
