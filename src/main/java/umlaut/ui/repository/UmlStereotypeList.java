package umlaut.ui.repository;

import java.util.Enumeration;
import java.util.Vector;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.interpreter.ClassList;

/**
 * Access to service within UML for stereotypes
 */
public final class UmlStereotypeList {
  /**
   * Gets a list of stereotypes for a class.
   */
  public static Vector getStereotypes(ClassController clazz) {
    // Keeps stereotypes whose base class is the given class's class or a supertype of it.
    // Stereotypes with a null, empty or unknown base class are skipped.
    Class clid=ClassBuilder.getClass(clazz);
    Vector all=getAllStereotypes();
    Vector result=new Vector();
    Enumeration e=all.elements();
    while (e.hasMoreElements()) {
      StereotypeController st=(StereotypeController) e.nextElement();
      String basCls=st.getBaseClass();
      if (basCls!=null && basCls.length()>0) {
        // A "UML_" name is rewritten and stored back on the stereotype, so the change is
        // permanent. "UML_ASSOCIATION" becomes "Association".
        if (basCls.startsWith("UML_")) {
          basCls=Character.valueOf(basCls.charAt(4))+basCls.substring(5).toLowerCase();
          st.setBaseClass(basCls);
        }
        ClassController basec=MetaModelUtilities.getClassId(basCls);
        if (basec!=null) {
          Class cls=ClassBuilder.getClass(basec);
          if (cls!=null && cls.isAssignableFrom(clid)) {
            result.addElement(st);
          }
        }
      }
    }
    
    return result;
  }
  
  /**
   * Gets  a list of all stereotypes
   */
  public static Vector getAllStereotypes() {
    return Repository.getModelElementsByType(Repository.getTopLevelPackage(), ClassList.STEREOTYPE);
  }
  
  /**
   * Gets a named stereotype.
   */
  public static StereotypeController getStereotype(String name) {
    // Returns the first stereotype with that name, or null if none matches.
    Enumeration e=getAllStereotypes().elements();
    while (e.hasMoreElements()) {
      StereotypeController s=(StereotypeController) e.nextElement();
      if (s.getName().equals(name)) {
        return s;
      }
    }
    
    return null;
  }
  
  /**
   * These are looked up by refresh each time a top-level package is set, so that after a new
   * model is loaded they are that model's stereotypes.
   */
  public static StereotypeController ACTOR;
  public static StereotypeController EXTENDS;
  public static StereotypeController INVARIANT;
  public static StereotypeController POSTCONDITION;
  public static StereotypeController PRECONDITION;
  public static StereotypeController USES;

  static void refresh() {
    ACTOR=getStereotype("actor");
    EXTENDS=getStereotype("extends");
    INVARIANT=getStereotype("invariant");
    POSTCONDITION=getStereotype("postcondition");
    PRECONDITION=getStereotype("precondition");
    USES=getStereotype("uses");
  }
}
