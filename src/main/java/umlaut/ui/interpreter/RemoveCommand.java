/*
 * Handles REMOVE <kind> <id> <childId>. It resolves both ids and asks the first controller to
 * remove the child under kind, answering OK 0 or ERROR based on the boolean result.
 */
package umlaut.ui.interpreter;

import umlaut.ui.controllers.Controller;

public class RemoveCommand extends InterpreterCommand{
  
  public boolean validArguments(String[] args){
    
    boolean valid =  
      args.length == 4 && 
      validExternalId(args[2]) &&
      validExternalId(args[3]);
    if (!valid)
      answer="ERROR invalid arguments";
    return valid;
  }

  public void execute(String[] args) {
    Controller ctrlObj = fromExternal(args[2]);
    Controller ctrlChild = fromExternal(args[3]);
    boolean ok = ctrlObj.remove(args[1],ctrlChild);
    if (ok) 
      answer="OK 0";
    else
      answer="ERROR";
  }

}
