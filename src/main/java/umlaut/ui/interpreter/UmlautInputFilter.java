package umlaut.ui.interpreter;

import java.util.StringTokenizer;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.ElementOwnershipController;
import umlaut.ui.controllers.NamespaceController;

/**
 * Filter UMLaut answers before integrating them into the UML repository
 */

public class UmlautInputFilter{

  /**
   * Model communication tuning
   */

  private static boolean isFiltered=false;

  /**
   * Enable filtering
   */
  public static void setFilter(boolean enable) {
    isFiltered=enable;
  }

  /**
   * Value Getter, msg is Echoed if he is validated by UML Engine
   */
  private static String getMsgFromUmlaut(){
    String result=null;
    if (isFiltered)
      result=UmlautInputFilter.filter(result);
      
    return result;
  }

  /**
   * Fix non-compatible ADD and REMOVE commands
   */
  public static String filter(String command){
    
    // Null or empty input returns null; callers treat null as the end of the input.
    if (command==null || command.length()==0)
      return null;
    
    StringTokenizer st=new StringTokenizer(command);

    // ADD and REMOVE lines need at least four tokens; fewer throws NoSuchElementException.
    String commandName=st.nextToken();
    
    if (commandName.equals("ADD") || commandName.equals("REMOVE")) {
      String kind=st.nextToken();
      String external_id = st.nextToken();
      String external_id2 = st.nextToken();
          
      // Look up both operands
      Controller object1 = Externalizable.fromExternal(external_id);
      Controller object2 = Externalizable.fromExternal(external_id2);
    
      // Fix the inter-models dependencies
      if (kind.equals("uml_feature")){
        return commandName+" feature "+external_id+" "+external_id2;
      }else if (kind.equals("namespace")){
        // Namespace links are dropped; the owned_element cases below send them as namespace
        // commands instead.
        return "";
      }else if (kind.equals("owned_element")){
        
        // The ElementOwnership object is linked both ways before its namespace is read, so the
        // rewritten command uses up-to-date links.
        if (object1 instanceof ElementOwnershipController){
        // REMOVE namespace element ElementOwnership Namespace
          ElementOwnershipController element=(ElementOwnershipController)object1;
          object2.setElementOwnership(element);
          element.setModelElement(object2);
          if (element.getNamespace()!=null)
            return commandName+" namespace "+external_id2+" "+element.getNamespace().getExternalId();
          else
            return "";
        }
        if (object2 instanceof ElementOwnershipController){
        // REMOVE namespace ModelElement ElementOwnership 
          ElementOwnershipController element=(ElementOwnershipController)object2;
          // object1 must be a NamespaceController here, or the cast throws.
          object2.setNamespace((NamespaceController)object1);
          if (element.getModelElement()!=null)
            return commandName+" namespace "+element.getModelElement().getExternalId()+" "+external_id;
          else
            return "";
        }
      }
    }
    // Other commands, and owned_element lines with no ElementOwnership operand, pass through
    // unchanged.
    return command;
  }
}
