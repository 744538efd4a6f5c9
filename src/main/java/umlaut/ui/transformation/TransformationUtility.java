/*
 * Drives snapshot, diff and transform operations by sending one-line text commands through
 * UmlautOutputFilter.println. Only snapshotExists reads a direct answer, taken from
 * UmlautOutputFilter.lastAnswer. diffModels collects the output with the InterpreterUtility
 * response cursor. The other commands send and return without reading anything back.
 */
package umlaut.ui.transformation;

import java.util.Vector;

import umlaut.ui.console.Console;
import umlaut.ui.interpreter.InterpreterUtility;
import umlaut.ui.interpreter.UmlautOutputFilter;

/**
 * Utility class for transformations.
 */
public class TransformationUtility {
  /**
   * Checks if the snapshot exists.
   */
  public static boolean snapshotExists(String name) {
    String command="HAS_SNAPSHOT "+name;
    String[] result=null;
    Console.info("getting configuration...");
    UmlautOutputFilter.println(command);
    Console.info(command+" = "+UmlautOutputFilter.lastAnswer);
    result=InterpreterUtility.tokenizeString(UmlautOutputFilter.lastAnswer);
    // The second token of the last answer must equal "true"; an answer with fewer than two tokens
    // throws instead of returning false.
    return result[1].equals("true");
  }

  /**
   * Removes an existing shapshot. Errors are ignored.
   */
  public static void removeSnapshot(String name) {
    // Delete old version
    String command="REMOVE_SNAPSHOT "+name;
    UmlautOutputFilter.println(command);
  }

  /**
   * Takes a new snapshot.
   */
  public static void takeSnapshot(String name, String xmlLocation) {
    String command="SNAPSHOT "+name+" "+xmlLocation;
    UmlautOutputFilter.println(command);
  }

  /**
   * Diffs two model versions.
   */
  public static String[] diffModels(String original, String revised) {
    // Do diff.
    String command="MODEL_DIFF "+original+" "+revised;
    UmlautOutputFilter.println(command);
    // The diff lines are read at once, right after the command is sent.
    return getResult();
  }
  
  /**
   * Gets result as a string array.
   */
  public static String[] getResult() {
    Vector results=new Vector();
    InterpreterUtility.start();
    // Cursor protocol: start, then response and nextResponse until exhausted; clear is called only
    // after every response has been copied.
    while (!InterpreterUtility.exhausted()) {
      String response=InterpreterUtility.response();
      results.addElement(response);
      Console.info("Diff >"+response);
      InterpreterUtility.nextResponse();
    }
    InterpreterUtility.clear();
    String[] result=new String[results.size()];
    int count=result.length;
    for (int i=0; i<count; i++) result[i]=(String) results.elementAt(i);
    return result;
  }
  
  /**
   * Executes a transformation.
   */
  public static void execTransform(String xmlLocation, String name, String[] params) {
    StringBuffer command=new StringBuffer("TRANSFORM "+xmlLocation+" "+name);
    // Parameters follow the name, one space apart, so params {"a","b"} gives "TRANSFORM loc name a
    // b".
    for (int i=0; i<params.length; i++) {
      command.append(" "+params[i]);
    }
    Console.info("Transforming with "+command.toString());
    UmlautOutputFilter.println(command.toString());
  }
}
