/*
 * Static helpers that create class and association model elements inside a package through the
 * repository.
 */
package umlaut.ui.diagrams;

import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public final class NodeBuilder {

  public static ClassController addClass( PackageController pkg) {
    // The new class is linked into the package's owned elements, and the same controller is
    // returned.
    ClassController model = (ClassController)Repository.createModelElement( ClassList.CLASS);
    // register the model
    Repository.addAssociation( pkg.ownedElement, pkg, model);
    return model;
  }

  public static AssociationController addAssociation( PackageController pkg,
                                                      ClassifierController from,
                                                      ClassifierController to) {
    // create the model
    AssociationController model
      = (AssociationController)Repository.createModelElement( ClassList.ASSOCIATION);
    // An association needs two ends, so two end elements are created along with it. All three are
    // created before the association itself is registered in the package.
    AssociationEndController fromAssociationEnd
      = (AssociationEndController)Repository.createModelElement( ClassList.ASSOCIATION_END);
    AssociationEndController toAssociationEnd
      = (AssociationEndController)Repository.createModelElement( ClassList.ASSOCIATION_END);
    // register the model
    Repository.addAssociation( pkg.ownedElement, pkg, model);
    // finish the model creation
    model.setFromAssociationEnd( fromAssociationEnd);
    model.setToAssociationEnd( toAssociationEnd);
    // association ends
    fromAssociationEnd.setName( from.getName().toLowerCase());
    Repository.addAssociation( fromAssociationEnd.type, fromAssociationEnd, from);
    toAssociationEnd.setName( to.getName().toLowerCase());
    Repository.addAssociation( toAssociationEnd.type, toAssociationEnd, to);
    return model;

  }
}
