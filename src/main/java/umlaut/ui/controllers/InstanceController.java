/*
 * Abstract base for instances, holding four to-many associations. These are the classifiers it
 * instantiates, the link ends that attach it to links, and two attribute-link lists named slot and
 * attributeLink. Classifiers and link ends have get, add and remove methods, and add and remove
 * mark the instance changed. The two attribute-link associations are reached only through their
 * public fields. Subclasses supply visit and dispatch.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public abstract
class InstanceController
extends Controller {

  protected
  InstanceController() {
  }

  public
  ClassController getClassId() {
    return ClassList.INSTANCE;
  }

  // acceptance  -----------------------

  public abstract
  void visit(NodeVisitor aVisitor);

  public abstract
  Object dispatch(Dispatcher aDispatcher);


  //associated classifiers ---------------------
  public
  Vector getClassifiers()
  { return (Vector)classifier.getRhsObjects(); }
  
  //multiplicity 1..*
  public
  void addClassifier(ClassifierController aController)
  { classifier.addRhsObject(aController);
    // The instance is marked changed after the classifier is added, so a later notification
    // includes it.
    setChanged();
  }
  
  //multiplicity 1..*
  public
  void removeClassifier(ClassifierController aController)
  { classifier.removeRhsObject(aController);
    setChanged();
  }
  

  //associated LinkEnds ---------------------------
  public
  Vector getLinkEnds()
  { return (Vector)linkEnd.getRhsObjects(); }
  
  //multiplicity 0..*
  public
  void addLinkEnd(LinkEndController aController)
  { linkEnd.addRhsObject(aController);
    setChanged();
  }
  
  //multiplicity 0..*
  public
  void removeLinkEnd(LinkEndController aController)
  { linkEnd.removeRhsObject(aController);
    setChanged();
  }



  /*
   * Relationships
   */
  public
  AssociationToMany classifier =
  new AssociationToMany(this,"umlaut.ui.controllers.ClassifierController","instance");
  public
  AssociationToMany linkEnd =
  new AssociationToMany(this,"umlaut.ui.controllers.LinkEndController","instance");
  /**
   * slot and attributeLink both hold attribute links and differ by opposite end name: instance for
   * slot, value for attributeLink.
   */
  public
  AssociationToMany slot =
  new AssociationToMany(this,"umlaut.ui.controllers.AttributeLinkController","instance");
  public
  AssociationToMany attributeLink =
  new AssociationToMany(this,"umlaut.ui.controllers.AttributeLinkController","value");
}
