package umlaut.ui.interpreter;

/**
 * Base for interpreter commands: validArguments must set answer when it returns false, and execute
 * sets answer.
 */
public abstract class InterpreterCommand extends Externalizable{

  // Protected constructor
  protected InterpreterCommand(){}
  
  /**
   * Answer of the last executed command
   */
  public String getAnswer(){ return answer;}
  
  public abstract boolean validArguments(String[] args);

  public abstract void execute(String[] args);
  

  /**
   * Utility attributes
   */

  private StringBuffer buffer=new StringBuffer(255);
  /**
   * The answer is static, so it is shared by all commands and holds only the latest result.
   */
  protected static String answer=new String();

}
