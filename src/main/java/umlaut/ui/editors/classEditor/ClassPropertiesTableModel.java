/*
 * Stores class properties as rows of three strings: number, name and value.
 */
package umlaut.ui.editors.classEditor;

import java.util.Vector;

import umlaut.ui.controllers.ClassProperty;
import umlaut.ui.editors.util.NumberedTableModel;

/**
 * The Model to handle Class's Properties Table
 */
public class ClassPropertiesTableModel
extends NumberedTableModel
{
  protected String[] getColumns()
  {
    return new String[]{"No", "Name", "Value"};
  }

  public void setProperties(Vector properties){
   // The old rows are dropped, and row i gets the number i+1, so properties at indexes 0 and 1
   // show as 1 and 2.
   rows = new Vector();
   for(int i = 0; i < properties.size(); i++){
     String[] nextRow=new String[getColumnCount()];
     nextRow[0]=new Integer(i + 1).toString();
     nextRow[1]= ((ClassProperty)properties.elementAt(i)).getName();
     nextRow[2]= ((ClassProperty)properties.elementAt(i)).getValue();
     rows.addElement(nextRow);
   }
  }

  public Vector getProperties()
  {
    // Creates a Class Property List
    Vector properties = new Vector();
    // Gets values from the model
    for(int i = 0; i < getRowCount(); i++)
    {
      ClassProperty property=new ClassProperty((String)getValueAt(i,1),(String)getValueAt(i,2));
      // Rows whose name is the empty string are left out, so a row that was added but never named
      // is not returned.
      if(!property.getName().equals(""))
        properties.addElement(property);
    }
    return properties;
  }

  public void setProperty(int i,ClassProperty p)
  {
    // Rewrites column 0 from the index, keeping the 1-based numbering that setProperties uses.
    setValueAt(new Integer(i+1),i,0);
    setValueAt(p.getName(),i,1);
    setValueAt(p.getValue(),i,2);
  }
}
