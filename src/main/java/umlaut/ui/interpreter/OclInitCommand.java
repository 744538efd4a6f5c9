/*
 * Accepts OCL_INIT followed by one id that validExternalId accepts, and always answers OK 0
 * without doing anything further.
 */
package umlaut.ui.interpreter;

public class OclInitCommand extends InterpreterCommand {
  
  public boolean validArguments(String[] args){
    boolean valid =  
      args.length == 2 && 
      validExternalId(args[1]);
    if (!valid)
      answer="ERROR invalid arguments";
    
    return valid;
  }

  public void execute(String[] args) {
    answer="OK 0";
  }

}
