/*
 * A link between instances, made of link ends kept in order in the connection association, plus a
 * to-one association to the association it instantiates. Position fixes each end's role: index 0
 * is the from end and index 1 the to end. getFromObject and getToObject return those ends'
 * instances. A destroy event from an observed object destroys the link.
 */
package umlaut.ui.controllers;

import java.util.Observable;
import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public
class LinkController
extends Controller
implements RelationshipController {
  
  public
  LinkController() {
  }

  public Controller getFromObject() {
      // Unlike getFromLinkEnd, this does not check for an empty connection; Vector.elementAt(0)
      // then throws ArrayIndexOutOfBoundsException.
      return ((LinkEndController) getLinkEnds().elementAt(0)).getInstance();
  }

  public Controller getToObject() {
      return ((LinkEndController)getLinkEnds().elementAt(1)).getInstance();
  }

    public void update(Observable observable, Object obj) {
        if (obj instanceof DestroyEvent)
            destroy();
    }

  public
  ClassController getClassId() {
    return ClassList.LINK;
  }

  // multiplicity 2..2
  public
  Vector getLinkEnds()
  { return (Vector)connection.getRhsObjects(); }

  // multiplicity 2..2
  public
  void setFromLinkEnd(LinkEndController aController) {
    // The to end is saved before any removal, so it can be re-added after the new from end. For
    // connection [A, B] and new from end C: remove A gives [B], remove B gives [], adding C then B
    // gives [C, B].
    LinkEndController toLinkEnd = getToLinkEnd();
    // removing existing from LinkEnd
    connection.removeRhsObject(getFromLinkEnd());
    // Which end is from and which is to follows from their positions in connection, so the to end
    // is added again after the new from end.
    connection.removeRhsObject(toLinkEnd);
    connection.addRhsObject(aController);
    connection.addRhsObject(toLinkEnd);
  }

  // multiplicity 2..2
  public
  void setToLinkEnd(LinkEndController aController) {
    // removing existing to LinkEnd
    connection.removeRhsObject(getToLinkEnd());
    // Appending puts the new end at index 1 only when a from end is present; on an empty
    // connection it lands at index 0 and becomes the from end.
    connection.addRhsObject(aController);
  }

  // multiplicity 2..2
  public
  LinkEndController getFromLinkEnd() {
    Vector vector = getLinkEnds();
    if( vector.size() == 0 )
      return null;
    else
      return (LinkEndController) vector.elementAt(0);
  }

  // multiplicity 2..2
  public
  LinkEndController getToLinkEnd() {
    Vector vector = getLinkEnds();
    if( vector.size() < 2 )
      return null;
    else
      return (LinkEndController) vector.elementAt(1);
  }

  // multiplicity 1
  public
  AssociationController getAssociation()
  { return (AssociationController)association.getRhsObject(); }

  // multiplicity 1
  public
  void setAssociation(AssociationController aController) {
    association.setRhsObject(aController);
    setChanged();
  }

  // acceptance  -----------------------

  public
  void visit(NodeVisitor aVisitor)
  { aVisitor.visitLink(this);
  }

  public
  Object dispatch(Dispatcher aDispatcher)
  { return aDispatcher.dispatchLink(this); }

  /*
   * Relationships
   */
  public
  AssociationToMany connection =
    new AssociationToMany(this, "umlaut.ui.controllers.LinkEndController", "link");
  public
  AssociationToOne association =
    new AssociationToOne(this, "umlaut.ui.controllers.AssociationController", "link");
}
