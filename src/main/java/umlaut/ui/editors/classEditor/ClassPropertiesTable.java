/*
 * A numbered table whose rows ClassPropertiesTableModel converts to and from property vectors.
 */
package umlaut.ui.editors.classEditor;

import java.util.Vector;

import umlaut.ui.editors.util.NumberedTable;

public class ClassPropertiesTable
extends NumberedTable
{
  public ClassPropertiesTable(){super(new ClassPropertiesTableModel());}

  public void setProperties(Vector properties)
  {
    ((ClassPropertiesTableModel)getModel()).setProperties(properties);
    // The model replaces its rows without firing an event, so the table resizes and repaints
    // itself here.
    resizeAndRepaint();
  }

  public Vector getProperties()
  {
    return ((ClassPropertiesTableModel)getModel()).getProperties();
  }
}
