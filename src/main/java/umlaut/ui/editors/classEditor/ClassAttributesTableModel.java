/*
 * Adapts a classifier's attributes to a nine-column table, with one row per attribute in the order
 * getAttributes() returns them. Reads and writes go straight to that row's AttributeController.
 * The model observes the classifier, so any notification from it refreshes the whole table. Column
 * classes tell the table which renderer and editor to use, and the two controller-typed columns
 * get theirs at construction.
 */
package umlaut.ui.editors.classEditor;

import java.util.Observable;
import java.util.Observer;

import javax.swing.table.AbstractTableModel;

import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.datatypes.ChangeableKind;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.datatypes.VisibilityKind;

/**
 * The model to handle data for Class's attributes table
 */
public class ClassAttributesTableModel
extends AbstractTableModel
implements Observer
{
  private ClassifierController classifier;

  public ClassAttributesTableModel(ClassifierController classifier)
  {
    this.classifier = classifier;
    // From here on, notifications from the classifier reach update.
    classifier.addObserver(this);
    try{
      // Field initializers have already run when this body executes, so columnClass exists and
      // these writes replace its two null entries, for Stereotype and Type.
      columnClass[5]=Class.forName("umlaut.ui.controllers.ClassifierController");
      columnClass[2]=Class.forName("umlaut.ui.controllers.StereotypeController");
    }
    catch (Exception e)
    {System.out.println(e);}
  }

  /**
   * Any change the classifier reports, whatever its argument, is treated as a full data change,
   * because the row count may have changed as well.
   */
  public void update(Observable o, Object arg)
  {
    fireTableDataChanged();
  }

  /***
   * Table content
   */
  private String[] columnNames={"No","Visibility","Stereotype","OwnerScope","Name","Type", "Changeable","Initial value","Multiplicity"};
  /**
   * Entry i is the value class of column i in columnNames; entries 2 and 5 start as null and are
   * set in the constructor.
   */
  private Class[] columnClass={(new Integer(0)).getClass(),
                                  (new VisibilityKind()).getClass(),
                                  null,
                                  (new ScopeKind()).getClass(),
                                  (new String()).getClass(),
                                  null,
                                  (new ChangeableKind()).getClass(),
                                  (new Expression()).getClass(),
                                  (new Multiplicity()).getClass()};

  public int getRowCount(){return classifier.getAttributes().size();}
  public int getColumnCount(){return columnNames.length;}
  public Object getValueAt(int rowIndex, int colIndex)
  {
    switch (colIndex){
      // The No column is computed and 1-based, so row 0 shows 1.
      case 0: return new Integer(rowIndex+1);
      case 1: return getAttribute(rowIndex).getVisibility();
      case 2: return getAttribute(rowIndex).getStereotype();
      case 3: return getAttribute(rowIndex).getOwnerScope();
      case 4: return getAttribute(rowIndex).getName();
      case 5: return getAttribute(rowIndex).getType();
      case 6: return getAttribute(rowIndex).getChangeability();
      case 7: return getAttribute(rowIndex).getInitialValue();
      case 8: return getAttribute(rowIndex).getMultiplicity();
    }
    // Column indexes outside 0 to 8 give a plain Object.
    return new Object();
  }

  public void setValueAt(Object aValue, int rowIndex, int colIndex)
  {
    // There is no case 0, so a value for the No column is ignored; each cast matches the class
    // that columnClass gives for that column.
    switch (colIndex)
    {
      case 1: getAttribute(rowIndex).setVisibility((VisibilityKind)aValue);
              break;
      case 2: getAttribute(rowIndex).setStereotype((StereotypeController)aValue);
              break;
      case 3: getAttribute(rowIndex).setOwnerScope((ScopeKind)aValue);
              break;
      case 4: getAttribute(rowIndex).setName((String)aValue);
              break;
      case 5: getAttribute(rowIndex).setType((ClassifierController)aValue);
              break;
      case 6: getAttribute(rowIndex).setChangeability((ChangeableKind)aValue);
              break;
      case 7: getAttribute(rowIndex).setInitialValue((Expression)aValue);
              break;
      case 8: getAttribute(rowIndex).setMultiplicity((Multiplicity)aValue);
              break;
    }
  }

  /**
   * Every column except No is editable.
   */
  public boolean isCellEditable(int rowIndex, int colIndex){return colIndex>0;}
  public AttributeController getAttribute(int rowIndex)
  {
    // Row i is element i of getAttributes(), so a row index stays tied to an attribute only while
    // that list is unchanged.
    return (AttributeController)classifier.getAttributes().elementAt(rowIndex);
  }

  public String getColumnName(int index){return columnNames[index];}
  public Class getColumnClass(int index){return columnClass[index];}

}
