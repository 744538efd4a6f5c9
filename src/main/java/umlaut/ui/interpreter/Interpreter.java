/*
 * Reads command lines, splits each with a shared CommandStringParser, looks up the first argument
 * in a static table of command objects, then validates and executes that command and reports ERROR
 * answers through Console. Two pieces of static state tie this together: the field command holds
 * the last command looked up, and InterpreterCommand.answer is shared by every command, so
 * interpretationOutput reflects whichever command ran last. The load, readModelFromFile and
 * test_scenarii methods feed lines one by one into interprete. The two file readers also return
 * the controller for the first NEW UML_MODEL line.
 */
package umlaut.ui.interpreter;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.Vector;

import umlaut.ui.console.Console;
import umlaut.ui.controllers.ModelController;

/**
 * Command Line Interpreter
 */

public class Interpreter{

  // Returns the answer of the last executed command
  public static String interpretationOutput(){
    // command is null when the last lookup failed, so a stale answer left by an earlier command is
    // not returned.
    if (command==null)
      return "ERROR unknown command";
    else
      return InterpreterCommand.answer;
  }

  /**
   * Reuse parser: 
   */
  
  static private CommandStringParser commandStringParser = new CommandStringParser();

  /**
   * Interprete one command line
   */
  
  public static void interprete(String commandString){    

    // Null and empty lines are ignored, so blank lines in a stream are skipped.
    if (commandString==null) return;

    if (commandString.length()==0) return;

    // One static parser serves every call, and its arguments are copied into msg right after
    // parsing.
    commandStringParser.parse(commandString);
    // interprete never turns echo back on; callers such as ImportCommand and execCommands call
    // echoOn themselves.
    InterpreterUtility.echoOff();

    Vector vectorMsg=commandStringParser.getArguments();

    String[] msg= new String[vectorMsg.size()];
    int msgLength=msg.length;

    // Builds a bracketed display form; for example, the arguments SET, x1 and "a b" give <SET>
    // <x1> <"a b">, with quotes only where an argument holds a space.
    StringBuffer commandLine=new StringBuffer(commandString.length());
    for(int i=0;i<msgLength;i++){
      msg[i]=(String)vectorMsg.elementAt(i);
      commandLine.append("<");
	    boolean quoteMe=	msg[i].indexOf(' ')!= -1;
	    if (quoteMe) // check for string value
		    commandLine.append('"');
      commandLine.append(msg[i]);
	    if (quoteMe)
		    commandLine.append('"');
      commandLine.append("> ");
    }

    // The first argument is the command name, and the lookup overwrites the static command field.
    setCommandFrom(msg[0]);
    // A command whose validArguments fails has already set its own error answer, which is reported
    // here; an unknown name was already reported by setCommandFrom.
    if ((command!=null)
	      && command.validArguments(msg)) {
	    command.execute(msg);
	    String answer=interpretationOutput();
	    // Only answers starting with ERROR are reported; OK answers pass silently.
	    if (answer.startsWith("ERROR")) {
        Console.critical(answer+", when interpreting "+commandString);
	    }
    }
    else if (command!=null)
	    Console.critical(InterpreterCommand.answer);
  }

  // Lookup the command into the Command parser tables
  private static void setCommandFrom(String commandValue){
    // Keys are exact, case-sensitive names, so "new" is not found while "NEW" is.
    if (commandTable.containsKey(commandValue)){
      command=(InterpreterCommand)commandTable.get(commandValue);
    }else{
      Console.critical("Failed to find <"+commandValue+">");
      command=null;
    }
  }

  /**
   * Command Parser tables
   */

  static private Hashtable commandTable = new Hashtable();

  static{
    // Each entry is a single command instance that is reused for every line with that name.
    commandTable.put("NEW",new NewCommand());
    commandTable.put("SET",new SetCommand());
    commandTable.put("GET",new GetCommand());
    commandTable.put("ADD",new AddCommand());
    commandTable.put("REMOVE",new RemoveCommand()); 
    commandTable.put("GETOBJECTS",new GetObjectsCommand()); 

    // The eight IMPORT_ and INCLUDE_ names share one ImportCommand, which receives the full
    // argument array, name included.
    ImportCommand importCommand=new ImportCommand();
    commandTable.put("IMPORT_CDIF",importCommand);
    commandTable.put("IMPORT_MDL",importCommand);
    commandTable.put("IMPORT_EIFFEL",importCommand);
    commandTable.put("IMPORT_XMI",importCommand);
    commandTable.put("INCLUDE_CDIF",importCommand);
    commandTable.put("INCLUDE_MDL",importCommand);
    commandTable.put("INCLUDE_EIFFEL",importCommand);
    commandTable.put("INCLUDE_XMI",importCommand);
    commandTable.put("OCL_PARSE",new OclParseCommand());
    commandTable.put("OCL_INIT",new OclInitCommand());
  }

  /**
   * Current command
   */

  private static InterpreterCommand command;
   

  /**
   * utilitary: interprete the commands read from standard input
   */
  public static void test_scenarii(){
    try{
      LineNumberReader scenarii=new LineNumberReader(new InputStreamReader(System.in));

      // Stdin lines are interpreted without UmlautInputFilter, until readLine returns null at end
      // of input.
      String command=scenarii.readLine();
      while(command!=null){
        interprete(command);
        command=scenarii.readLine();
      }
    }catch (IOException e){
      Console.error(e.toString());
    }
    
  }
    
  /**
   * Loading the UMLaut command file
   * @return a ModelController which pointed to the Model element.
   */

  public static ModelController load(String filename){

    ModelController model=null;

    try(LineNumberReader scenarii=new LineNumberReader(new FileReader(filename))){

      String command=scenarii.readLine();
      // Every line, the first included, passes through UmlautInputFilter.filter, which returns
      // null for a null line at end of file and so ends the loop.
      command=UmlautInputFilter.filter(command);
      while(command!=null){
        interprete(command);
        // substring(14) drops the 14 characters of "NEW UML_MODEL ", so "NEW UML_MODEL m1" gives
        // "m1". The lookup runs after interprete has created the element.
        if (command.startsWith("NEW UML_MODEL")){
          if (model==null){
            model=(ModelController)Externalizable.fromExternal(command.substring(14));

          }
          else{
            // Only the first model is kept; later model lines are still interpreted but only
            // logged here.
            Console.error("error ! Description contains more than one Model");
          }
        }
        command=scenarii.readLine();
        command=UmlautInputFilter.filter(command);
      }
    }
    catch (IOException e){
    Console.error(e.toString());
    }
    
    return model;
  }

  
  public static ModelController readModelFromFile(String filename){

    ModelController model=null;

    try(LineNumberReader scenarii=new LineNumberReader(new FileReader(filename))){

      // Does the same as load, except that lines are interpreted without UmlautInputFilter.
      String command=scenarii.readLine();
      while(command!=null){

        interprete(command);
        if (command.startsWith("NEW UML_MODEL")){
          if (model==null){
            model=(ModelController)Externalizable.fromExternal(command.substring(14));

          }
          else{
            Console.error("error ! Description contains more than one Model");
          }
        }
        command=scenarii.readLine();
      }
    }
    catch (IOException e){
	    Console.error(e.toString());
    }
    
    return model;
  }

}
