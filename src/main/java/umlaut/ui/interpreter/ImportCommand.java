package umlaut.ui.interpreter;

import umlaut.ui.console.Console;

/**
 * Command object: execute the interpreter command IMPORT
 */

public class ImportCommand extends InterpreterCommand{
  
  /**
   * The arguments are valid if they are at least two (IMPORT cdif)
   */
  public boolean validArguments(String[] args){
    // Both the first and second arguments must be non-empty; args is assumed non-null and
    // non-empty here.
    boolean valid =  
      args.length >= 2 && 
      args[0].length()>0 &&
      args[1].length() > 0;
    if (!valid)
      answer="ERROR invalid arguments";
    return valid;
  }

  /**
   * import a model (filter the import results before interpreting them)
   */
  public void execute(String[] args){
    String message="";
    for (int i = 0; i < args.length; i++)
      message+=args[i] + " ";

    // Results are cleared before and after the loop so stale responses from an earlier import are
    // never replayed.
    InterpreterUtility.clear();
    UmlautOutputFilter.println(message);
    InterpreterUtility.echoOff();
    String command;

    try{
        for(InterpreterUtility.start();
            !InterpreterUtility.exhausted();
            InterpreterUtility.nextResponse()){
          command = InterpreterUtility.response();
          Exception ex = null;
          // A failure to filter one response or to interpret it is logged and skipped, so the rest
          // of the import still runs.
          try{ // first try to filter command
            String filteredCommand=UmlautInputFilter.filter(command);
            try{ // then try to interprete filtered command
              Interpreter.interprete(filteredCommand);
            }catch (Exception e){
              Console.error("Failed to interpret command <"+filteredCommand+">");
            }
          }catch (Exception e){
            Console.error("Unable to filter command <"+command+">");
          }
        }
      }catch (Exception e){
        Console.error("Exception caught while attempting to recover model from Eiffel core");
      }catch (Error e){
        Console.error("Error caught while attempting to recover model from Eiffel core"); 
      }
    // Echo is turned back on even when the loop throws, because every Exception and Error is
    // caught above.
    InterpreterUtility.echoOn();
    Console.info("Import completed");
    InterpreterUtility.clear();
  }
}
