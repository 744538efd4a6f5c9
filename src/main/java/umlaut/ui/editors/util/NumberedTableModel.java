/*
 * Abstract model that keeps each row as an Object array in a Vector and holds the 1-based row
 * number in column 0; subclasses give only the column names. addRow and removeRow keep the numbers
 * in sequence.
 */
package umlaut.ui.editors.util;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public
abstract class NumberedTableModel
  extends AbstractTableModel
{
  protected
  Vector rows = new Vector();

  public
  int getRowCount() {
    return rows.size();
  }

  public
  int getColumnCount() {
    return getColumns().length;
  }

  abstract
  protected String[] getColumns();
  
  public
  String getColumnName(int c) {
    return getColumns()[c];
  }

  public
  boolean isCellEditable(int row, int col) {
    return col>0;
  }

  public Object getValueAt(int row, int col) {
    if (rows.elementAt(row) == null) {
      return new Object();
    }
    return ((Object[])rows.elementAt(row))[col];
  }

  public
  void setValueAt(Object value, int row, int col) {
    // A row index past the end grows the vector, and the new slots are null.
    if (row>getRowCount()) rows.setSize(row+1);
    ((Object[])rows.elementAt(row))[col]=value;
    fireTableChanged(new TableModelEvent(this,row));
  }

  public
  void removeRow(int row) {
    // Remove, then renumber: with rows numbered 1 to 4, removing index 1 leaves three rows and the
    // loop sets index 1 to 2 and index 2 to 3.
    rows.removeElementAt(row);
    fireTableRowsDeleted(row, row);
    for (int i=row; i<rows.size(); i++) {
      setValueAt(new Integer(i+1), i, 0);
    }
  }

  public
  void addRow(int row) {
    // The row argument is unused, so a new row always goes at the end; the array has one slot more
    // than there are columns.
    Object[] o=new Object[getColumnCount()+1];
    for (int i=0; i<getColumnCount(); i++) o[i]=null;
    // This rewrites the current last row's number; with 3 rows it sets index 2 to 3.
    if (rows.size()>0) setValueAt(new Integer(rows.size()),rows.size()-1,0);
    rows.addElement(o);
    // After the append the new row gets the new size as its number, 4 in the example above.
    setValueAt(new Integer(rows.size()),rows.size()-1,0);
  }
}
