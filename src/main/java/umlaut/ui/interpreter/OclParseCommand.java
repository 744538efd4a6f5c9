/*
 * Accepts OCL_PARSE <id> only when the id resolves to a ConstraintController; execute always
 * answers OK 0.
 */
package umlaut.ui.interpreter;

import umlaut.ui.controllers.ConstraintController;

public class OclParseCommand extends InterpreterCommand{
  
  public boolean validArguments(String[] args){
    boolean valid =  
      args.length == 2 && 
      validExternalId(args[1]);
    Object obj = null;
    // fromExternal runs only after the count and id checks pass, so args[1] is known to exist.
    if (valid)
      obj =  fromExternal(args[1]);
    valid = valid && obj instanceof ConstraintController;
    if (!valid)
      answer="ERROR invalid arguments";
    return valid;
  }

  public void execute(String[] args){
    answer="OK 0";
  }

}
