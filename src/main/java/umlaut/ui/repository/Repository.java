/*
 * Static access point for the current model, its top-level package and one shared
 * DefaultRepositoryModel that sends events to listeners. Each change follows the same pattern: it
 * first acts on the elements (externalize, destroy, or add/remove an association end) and then
 * fires the matching insert, remove or change event on that shared model. The shared model is
 * created only by the constructor, so a Repository must be constructed once before any static
 * method that uses it (listeners, inserts, removals, reset).
 */
package umlaut.ui.repository;

import java.util.Enumeration;
import java.util.Vector;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.ElementOwnershipController;
import umlaut.ui.controllers.ModelController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.treeModel.ChildrenVisitor;

/**
 * A repository of model elements and associations among them.
 */
public class Repository {
  /**
   * The first construction creates the shared repository model; later instances reuse it and
   * create nothing new.
   */
  public Repository() {
    if (repository==null) repository=new DefaultRepositoryModel();
  }
  
  public static void reset() {
    model=null;
    topLevel=null;
    Externalizable.reset();
    // This call needs the shared model to exist, so reset must not run before the first
    // construction.
    repository.reset();
  }
    
  public static void addRepositoryListener(RepositoryListener l) {
    repository.addRepositoryListener(l);
  }
  
  public static void removeRepositoryListener(RepositoryListener l) {
    repository.removeRepositoryListener(l);
  }
    
  public static void setTopLevelPackage(PackageController pkg) {
    // topLevel is assigned before refresh because refresh looks up the named stereotypes under the
    // top-level package; calling them in the other order would find the old package's stereotypes.
    topLevel=pkg;
    UmlStereotypeList.refresh();
  }
  
  public static void setModel(ModelController m) {
    model=m;
  }
  
  public static ModelController getModel() {
    return model;
  }
  
  public static PackageController getTopLevelPackage() {
    return topLevel;
  }
  
  /**
   * Inserts the element, externalizing it,
   * and notifies the listeners.
   */
  public static void insertModelElement(Controller element, String index) {
    Externalizable.externalize(element, index);
    DefaultRepositoryModel.fireModelElementsInserted(repository, new Controller[] {element});
  }

  /**
   * Inserts the element, externalizing it,
   * and notifies the listeners.
   */
  public static void insertModelElement(Controller element) {
    // Listeners are notified only after externalization, with a one-element array.
    Externalizable.externalize(element);
    DefaultRepositoryModel.fireModelElementsInserted(repository, new Controller[] {element});
  }    

  /**
   * Constructs a new model element
   */
  public static Controller createModelElement(ClassController clazz) {
    Controller element=ModelElementBuilder.createModelElement(clazz);
    // The element is inserted and listeners are notified before it is named, so listeners see it
    // without its final name; a class named Actor then gives the name "a_Actor".
    insertModelElement(element);
    element.setName("a_"+element.getClassName());
    return element;
  }
  
  /**
   * Removes the element
   */
  public static void removeModelElement(Controller element) {
    // Children are removed depth-first before their parent, so each descendant's removal event
    // fires before the event for the element itself.
    Enumeration i=((Vector) element.dispatch(childrenVisitor)).elements();
    while (i.hasMoreElements()) {
      removeModelElement((Controller) i.nextElement());
    }
    // The ownership property is read before the element is destroyed and destroyed after it; null
    // means there is no ownership record to destroy.
    ElementOwnershipController own=(ElementOwnershipController) element.namespace.getProperty();
    element.destroy();
    if (own!=null) own.destroy();
    DefaultRepositoryModel.fireModelElementsRemoved(repository, new Controller[] {element});
  }
  
  /**
   * Removes the element
   */
  public static void removeModelElement(PathName pathName) {
    removeModelElement(getModelElement(pathName));
  }  
  
  public static void changeModelElement(Controller control) {
    DefaultRepositoryModel.fireModelElementsChanged(repository, new Controller[] {control});
  }
  
  public static void addAssociation(Association association, Controller from, Controller to) {
    // Only the target is added to the association's right-hand side; from appears only in the
    // event.
    association.addRhsObject(to);
    DefaultRepositoryModel.fireAssociationsInserted(repository, new Association[] {association}, new Controller[] {from}, new Controller[] {to});
  }
   
  public static void removeAssociation(Association association, Controller from, Controller to) {
    association.removeRhsObject(to);
    DefaultRepositoryModel.fireAssociationsRemoved(repository, new Association[] {association}, new Controller[] {from}, new Controller[] {to});
  }
  
  public static PathName getPathName(Controller controller) {
    return new PathName(controller);
  }
  
  /**
   * Pre-order walk: each matching element is added, and a package's nested matches follow it
   * directly, so results keep tree order.
   */
  public static Vector getModelElementsByType(PackageController container, ClassController clazz) {
    Vector result=new Vector();
    Enumeration e=container.getOwnedElements().elements();
    while (e.hasMoreElements()) {
      Controller element=(Controller) e.nextElement();
      if (MetaModelUtilities.conformsTo(clazz, element.getClassId())) {
        result.addElement(element);
      }
      
      if (element instanceof PackageController) {
        Vector subs=getModelElementsByType((PackageController) element, clazz);
        for (int i=0; i<subs.size(); i++) result.addElement(subs.elementAt(i));
      }
    }
    
    return result;
  }
  
  /**
   * Walks down from the top-level package, one name per path segment. A segment with no matching
   * child leaves the result unchanged and the walk goes on, so the path a/x/b with no x resolves
   * like a/b. An empty path returns the top-level package.
   */
  public static Controller getModelElement(PathName path) {
    Controller result=topLevel;
    Enumeration e=path.elements();
    while (e.hasMoreElements()) {
      Object name=e.nextElement();
      Vector children=((NamespaceController) result).getOwnedElements();
      for (int i=0; i<children.size(); i++) {
        Controller element=(Controller) children.elementAt(i);
        // The first child whose name is equal wins, so duplicate names resolve to the earliest
        // owned element.
        if (name.equals(element.getName())) {
          result=element;
          break;
        }
      }
    }
    
    return result;
  }
  
  private static ModelController model;
  private static PackageController topLevel;
  /**
   * Null until the first Repository is constructed.
   */
  public static DefaultRepositoryModel repository;
  private static ChildrenVisitor childrenVisitor=new ChildrenVisitor();
}
