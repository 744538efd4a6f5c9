/*
 * Handles SET <id> <attribute> <value>. It looks up the attribute controller by name, de-escapes
 * the value and calls set on the resolved object.
 */
package umlaut.ui.interpreter;

import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.Controller;

public class SetCommand extends InterpreterCommand{
  
  public boolean validArguments(String[] args){
    boolean valid =  
      args.length == 4 && 
      validExternalId(args[1]);

    if (!valid)
      answer="ERROR invalid arguments";

    return valid;
  }

  public void execute(String[] args){
    Controller ctrlObj = fromExternal(args[1]);
    boolean ok = true;
    // An unknown attribute name gives ERROR without calling set.
    if (InterpreterTables.attributeTable().containsKey(args[2])) {
      AttributeController ctrlAttr = (AttributeController)InterpreterTables.attributeTable().get(args[2]);
      // deEscapedString drops the first backslash of each run, so a\"b becomes a"b and a\\b
      // becomes a\b.
      ok = ctrlObj.set(ctrlAttr,StringEscaper.deEscapedString(args[3]));
      if (ok) 
        answer="OK";
      else
        answer="ERROR";
    }else
      answer="ERROR";    
  }
}
