/*
 * A generalization between a child and a parent generalizable element, reported as a relationship
 * running from child to parent. Both ends are held in to-one associations whose opposite ends are
 * the child's generalization list and the parent's specialization list. A discriminator string
 * starts as "discriminator" and can be set from text. When an observed object sends a destroy
 * event, the generalization destroys itself.
 */
package umlaut.ui.controllers;

import java.util.Observable;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public
class GeneralizationController
extends Controller
implements RelationshipController {

  public Controller getFromObject() {
      return getChild();
  }

  public Controller getToObject() {
      return getParent();
  }

    public void update(Observable observable, Object obj) {
        // Other notifications are ignored; only a DestroyEvent ends the generalization.
        if (obj instanceof DestroyEvent)
            destroy();
    }

  public
  GeneralizationController() {
    // The discriminator holds this text from construction, so getDiscriminator has a value before
    // any call to setDiscriminator.
    discriminator = new String("discriminator");
  }

  public
  ClassController getClassId() {
    return ClassList.GENERALIZATION;
  }

  // discriminator -----------------------

  public
  String getDiscriminator()
  { return discriminator; }

  public
  void setDiscriminator(String aName) {
    discriminator = aName;
    setAttributeChanged(AttributeList.DISCRIMINATOR);
  }

  //associated parent -----------------------

  public
  void setParent(GeneralizableController aController) {
    parent.setRhsObject(aController);
    setChanged();
  }

  public
  GeneralizableController getParent()
  { return (GeneralizableController)parent.getRhsObject(); }

  //associated child -----------------------

  public
  void setChild(GeneralizableController aController) {
    child.setRhsObject(aController);
    setChanged();
  }

  public
  GeneralizableController getChild()
  { return (GeneralizableController)child.getRhsObject(); }

  // acceptance  -----------------------

  public
  void visit(NodeVisitor aVisitor)
  { aVisitor.visitGeneralization(this); }

  public
  Object dispatch(Dispatcher aDispatcher)
  { return aDispatcher.dispatchGeneralization(this); }

  // attribute setting -----------------------

  public
  boolean set(
  AttributeController anAttributeId,
  String aValue)  {
    if( anAttributeId == AttributeList.DISCRIMINATOR ) {
      setDiscriminator(aValue);
      return true;
    }
    else
      return super.set(anAttributeId, aValue);
  }

  // overriding establishment of relationship endpoints as target object
  public
  boolean add(
  String anAssociationId,
  Controller aController) {
    // Only "child" is handled here, so that setChild runs and marks this controller changed;
    // aController must be a GeneralizableController, or the cast fails. Every other id, including
    // "parent", goes to the inherited add.
    if( anAssociationId.equals("child") ) {
      setChild((GeneralizableController)aController);
      return true;
    }
    else
      return super.add(anAssociationId, aController);
  }

  /*
   * Attributes
   */
  private String discriminator;
  /*
   * Relationships
   */
  public AssociationToOne child = new AssociationToOne(this,"umlaut.ui.controllers.GeneralizableController","generalization");
  public AssociationToOne parent =new AssociationToOne(this,"umlaut.ui.controllers.GeneralizableController","specialization");

}
