/*
 * Asks the engine whether a command is available, caching each yes or no answer under its query
 * string.
 */
package umlaut.ui.interpreter;

import java.util.Hashtable;

/**
 * utilitary static method to test 
 */

public class UmlautConfiguration{
  public static boolean isAvailableCommand(String command[]){
    // For example, {"IMPORT_XMI"} builds the query "AVAILABLE IMPORT_XMI".
    StringBuffer message=new StringBuffer("AVAILABLE");
    for (int i = 0; i < command.length; i++)
      message.append(" "+command[i]);
      
    String response=(String)UmlautConfiguration.cache.get(message.toString());
    if (response==null){
      UmlautOutputFilter.println(message.toString());
      // The second token of the engine's reply is cached, and only "true" counts as available.
      String[] args=InterpreterUtility.tokenizeString(UmlautOutputFilter.lastAnswer); 
      cache.put(message.toString(),args[1]);
      return args[1].equals("true");
    }
    else
      return response.equals("true");
  }
  
  /**
   * The cache lasts as long as the class and is never cleared.
   */
  private static Hashtable cache=new Hashtable();
}
