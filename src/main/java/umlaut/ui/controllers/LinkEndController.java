/*
 * One end of a link, tying together the link it belongs to, the instance at that end and the
 * association end it plays. Each is held in a to-one association. Each setter replaces its
 * reference and marks the end changed. The opposite ends are the link's connection, the instance's
 * linkEnd and the association end's linkEnd.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public
class LinkEndController
extends Controller {
  
  public
  LinkEndController() {
  }

  public
  ClassController getClassId() {
    return ClassList.LINK_END;
  }

  // multiplicity 1
  public
  InstanceController getInstance()
  { return (InstanceController)instance.getRhsObject(); }

  // multiplicity 1
  public
  void setInstance(InstanceController aController) {
    instance.setRhsObject(aController);
    setChanged();
  }

  // multiplicity 1
  public
  AssociationEndController getAssociationEnd()
  { return (AssociationEndController)associationEnd.getRhsObject(); }

  // multiplicity 1
  public
  void setAssociationEnd(AssociationEndController aController) {
    associationEnd.setRhsObject(aController);
    setChanged();
  }

  // multiplicity 1
  public
  LinkController getLink()
  { return (LinkController)link.getRhsObject(); }

  // multiplicity 1
  public
  void setLink(LinkController aController) {
    // Whether this is the link's from or to end depends on its position in the link's connection
    // list, not on anything stored here.
    link.setRhsObject(aController);
    setChanged();
  }

  // acceptance  -----------------------

  public
  void visit(NodeVisitor aVisitor)
  { aVisitor.visitLinkEnd(this); }

  public
  Object dispatch(Dispatcher aDispatcher)
  { return aDispatcher.dispatchLinkEnd(this); }

  /*
   * Relationships
   */
  public AssociationToOne instance =
    new AssociationToOne(this,"umlaut.ui.controllers.InstanceController","linkEnd");
  public AssociationToOne link =
    new AssociationToOne(this, "umlaut.ui.controllers.LinkController","connection");
  public AssociationToOne associationEnd =
    new AssociationToOne(this,"umlaut.ui.controllers.AssociationEndController","linkEnd");
}
