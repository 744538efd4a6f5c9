/*
 * Holds a name-value property table with Add and Del buttons, and moves property vectors in and
 * out through that table. Unlike the attribute panel, it is tied to no model element:
 * setProperties fills the table and getProperties reads it back.
 */
package umlaut.ui.editors.classEditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import umlaut.ui.editors.EditorPanel;

/**
 * A panel to hold class properties table
 * and buttons Add and Remove.
 */
public class ClassPropertiesPanel extends EditorPanel
{
  private ClassPropertiesTable propertiesTable;
  public ClassPropertiesPanel()
  {
    super("Properties");
    setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));

    // Table creation
    propertiesTable = new ClassPropertiesTable();
    add(new JScrollPane(propertiesTable));

    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel,BoxLayout.X_AXIS));

    JButton addNewPropertyButton;
    panel.add(addNewPropertyButton = new JButton("Add"));
    addNewPropertyButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        // The selected row, or -1 when none is selected, is passed to the table's addRow as the
        // insertion point.
        propertiesTable.addRow(propertiesTable.getSelectedRow());
      }
    });

    JButton deletePropertyButton;
    panel.add(deletePropertyButton = new JButton("Del"));
    deletePropertyButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        // Deleting needs a selected row; with none selected, the button does nothing.
        if(propertiesTable.getSelectedRow() != -1)
          propertiesTable.removeRow(propertiesTable.getSelectedRow());
      }
    });
    add(panel);
  }

  /**
   * Replaces every row in the table with the given properties.
   */
  public void setProperties(Vector properties)
  {
    propertiesTable.setProperties(properties);
  }


  /**
   * Builds a new vector from the rows currently in the table.
   */
  public Vector getProperties()
  {
    return propertiesTable.getProperties();
  }

}
