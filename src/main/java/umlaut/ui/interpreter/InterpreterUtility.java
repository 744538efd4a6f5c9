package umlaut.ui.interpreter;

import java.util.StringTokenizer;
import java.util.Vector;

import umlaut.ui.console.Console;

public class InterpreterUtility{

  /**
   * Interface to the UMLaut Engine
   */
  static public void echoOn(){enableMsgToUmlaut();}
  static public void echoOff(){blockMsgToUmlaut();}
  static public void clear(){clearResults();}
  static public void start(){prepareGetResults();}
  static public void nextResponse(){skipCommand();}
  static public boolean exhausted(){return ! hasCommand();}
  static public String response(){return getCommand();}
  
  /**
   * utilitary function to interprete ASCII command
   */
  
  static public String[] tokenizeString(String commandString){
    if ((commandString==null) || (commandString.length()==0)){
      String[] msg= new String[0];
      return msg;
    }

    StringTokenizer tokenizer=new StringTokenizer(commandString," ");
    Vector result=new Vector();

    int countArg=0;
    String token;
    int countTokens;
    int tokenLength;
    
    while(tokenizer.hasMoreTokens()){
      token=tokenizer.nextToken();
      // A token starting with a quote is merged with the following tokens until the closing quote
      // is found. Each original run of spaces becomes one space.
      if (token.charAt(0)=='"'){
	 // String token
	tokenLength=token.length();
	countTokens=1;

        StringBuffer buffer=new StringBuffer(commandString.length());
	
	// Whitespace quoted string
	boolean escape=false;
	while(true){
	  if (countTokens>=tokenLength){
	    // continue the quoted string on the next token
	    if (!tokenizer.hasMoreTokens())
	      break;
	    // Index 0 is used for a new token because only the first token's opening quote needs
	    // skipping.
	    countTokens=0;
	    token=tokenizer.nextToken();
	    tokenLength=token.length();
	    buffer.append(' ');
	  }
	  char c=token.charAt(countTokens);
	  // A backslash makes the next character literal, so \" stays inside the string.
	  if (escape){ // escaped character
	    buffer.append(c);
	    escape=false;
	  }else if (c=='\\') // escape character
	    escape=true;
	  else{
	    if (c=='"'){  // end quoted string
	      break;
	    }
	    // append plain character
	    buffer.append(c);
	  }

	  countTokens++;
	}
	
	result.addElement(buffer.toString());
	// countArg matches the index of the element just added, because it goes up once per result.
	Console.info("Quoted string converted to <"+
		     result.elementAt(countArg)+">");
      }else // Plain element of the command
	result.addElement(token);

      countArg++;
    }

    // Output array

    String[] outputResult=new String[result.size()];
    int outputLength=outputResult.length;

    for(int i=0;i<outputLength;i++)
      outputResult[i]=(String)result.elementAt(i);

    return outputResult;
  }


  /**
   * Unquote
   *
   * utilitary function to create a new logical line from the
   * information given. The new logical line will end when the quoting is
   * stopped. Note that this command only terminates the line in the stream.
   *
   * The line conforms to the quoting/escaping rules, but not to validity
   * of commands
   */

  static public String unQuoteLine(String commandString){
    
    StringBuffer buffer=new StringBuffer();
    boolean terminate=false;
    boolean escape=false;
    boolean quote=false;

    // The loop scans the input only once: if a quote is still open at the end, one newline is
    // appended and the line ends there, since no further physical line is given to close it.
    while(!terminate){ // merging physical lines
      for(int charCount=0 ; charCount < commandString.length() ; charCount++){
	// The same escape flag applies inside and outside quotes, so \" never opens or closes a quote.
	if (escape) // allow escaping inside quotes
	    escape=false;
	else
	  if (commandString.charAt(charCount)=='\\') // allow escaping outside quotes
	    escape=true;
	else
	  if (quote){
	    if (commandString.charAt(charCount)=='"') // closing the quote
	      quote=false;
	  } else  // Outside quote
	    if (commandString.charAt(charCount)=='"') // opening the quote
	      quote=true;
      }
      buffer.append(commandString);
      if (quote)
	buffer.append('\n');
      terminate=true;
    }
    String line=buffer.toString();
    Console.info("Line is \""+line+"\"");
    return line;
  }


  
  /**
   * utilitary function to execute a command stream with a parser 
   */

  static public void execCommands(String[] commandLine){
    echoOff(); // block messages to the engine
    // Output filtering is turned on for the whole batch before any line is run.
    UmlautOutputFilter.setFilter(true);
    Interpreter interpreter=new Interpreter();
    String line;
    
    for(int commandCount=0; commandCount <commandLine.length ; commandCount++){
      line=unQuoteLine(commandLine[commandCount]);
      try{
        // A failure in one line is printed and the remaining lines still run.
        interpreter.interprete(UmlautInputFilter.filter(line));
      }catch (Exception e){e.printStackTrace();}
    }
    echoOn();
  }


  /**
   * Native interface declarations
   */

  protected static native void blockMsgToUmlaut();
  protected static native void enableMsgToUmlaut();
  protected static native void clearResults();
  protected static native void prepareGetResults();
  protected static native boolean hasCommand();
  protected static native String getCommand();
  protected static native void skipCommand();

}
