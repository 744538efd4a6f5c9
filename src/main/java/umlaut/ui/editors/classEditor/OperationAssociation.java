/*
 * Views a classifier's feature association through a filter that keeps only OperationController
 * entries, so lists built on it see just the operations.
 */
package umlaut.ui.editors.classEditor;

import umlaut.ui.associations.FilteredAssociation;
import umlaut.ui.associations.ItemSelector;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.OperationController;

public class OperationAssociation extends FilteredAssociation
{
  public OperationAssociation(ClassifierController classifier)
  {
    super(classifier.feature, new ItemSelector()
    {
      public boolean isSelected(Object o){return o instanceof OperationController;}
    });
  }
}
