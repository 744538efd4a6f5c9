/*
 * Sets up the attribute table so that each column type gets its own renderer and cell editor.
 * Class objects for the column types are looked up by name and registered as JTable default
 * renderers and editors. The table then picks among them by the class that
 * ClassAttributesTableModel reports for each column.
 */
package umlaut.ui.editors.classEditor;

import javax.swing.JTable;

import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.datatypes.ChangeableKind;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.datatypes.VisibilityKind;
import umlaut.ui.editors.ClassifierCellEditor;
import umlaut.ui.editors.ClassifierRenderer;
import umlaut.ui.editors.EnumerationKindCellEditor;
import umlaut.ui.editors.EnumerationKindRenderer;
import umlaut.ui.editors.ExpressionCellEditor;
import umlaut.ui.editors.ExpressionRenderer;
import umlaut.ui.editors.MultiplicityCellEditor;
import umlaut.ui.editors.MultiplicityRenderer;
import umlaut.ui.editors.StereotypeCellEditor;
import umlaut.ui.editors.StereotypeRenderer;
import umlaut.ui.interpreter.ClassList;

public class ClassAttributesTable
extends JTable
{
  public ClassAttributesTable(ClassifierController classifier)
  {
    super(new ClassAttributesTableModel(classifier));
    Class enumerationKind=null;
    Class classifierController=null;
    Class stereotypeController=null;
    Class visibilityKind=null;
    Class changeableKind=null;
    Class scopeKind=null;
    Class expression=null;
   try
   {
     // The lookups run in order, so a class that cannot be found leaves its variable and every
     // later one null.
     enumerationKind=Class.forName("umlaut.ui.datatypes.EnumerationKind");
     classifierController=Class.forName("umlaut.ui.controllers.ClassifierController");
     stereotypeController=Class.forName("umlaut.ui.controllers.StereotypeController");
     visibilityKind=Class.forName("umlaut.ui.datatypes.VisibilityKind");
     changeableKind=Class.forName("umlaut.ui.datatypes.ChangeableKind");
     scopeKind=Class.forName("umlaut.ui.datatypes.ScopeKind");
     expression=Class.forName("umlaut.ui.datatypes.Expression");
   }
   catch (ClassNotFoundException e)
   {System.out.println(e);}
   // The Multiplicity class is taken from a fresh instance instead of a name lookup.
   setDefaultRenderer(new Multiplicity().getClass(), new MultiplicityRenderer());
   setDefaultRenderer(classifierController, new ClassifierRenderer());
   setDefaultRenderer(stereotypeController, new StereotypeRenderer());
   // JTable looks for a renderer along the superclass chain of the column class, so this entry
   // serves any column class that extends EnumerationKind and has no entry of its own.
   setDefaultRenderer(enumerationKind, new EnumerationKindRenderer());
   setDefaultRenderer(expression, new ExpressionRenderer());

   // Each enumeration editor is built from one constant of the kind it edits.
   setDefaultEditor(changeableKind, new EnumerationKindCellEditor(ChangeableKind.CHANGEABLE));
   setDefaultEditor(scopeKind, new EnumerationKindCellEditor(ScopeKind.INSTANCE));
   setDefaultEditor(visibilityKind, new EnumerationKindCellEditor(VisibilityKind.PUBLIC));
   // The type editor is given the classifier being edited.
   setDefaultEditor(classifierController, new ClassifierCellEditor(classifier));
   // The stereotype editor is given the attribute model-element kind.
   setDefaultEditor(stereotypeController, new StereotypeCellEditor(ClassList.ATTRIBUTE));
   setDefaultEditor(new Multiplicity().getClass(), new MultiplicityCellEditor());
   setDefaultEditor(expression, new ExpressionCellEditor(new Expression()));
  }

}
