package umlaut.ui.interpreter;

import java.util.Vector;

/**
 * Un-parser for command string
 */

public class StringEscaper{
  
  // Escaped string 
  static protected final int NEXT_STATE=1;
  static protected final int QUOTE_STATE=2;
  static protected final int ESCAPED_STATE=3;
    
  /**
   * Escape a string
   *
   * One black slash each character special to the command parser
   *
   * @param normal string
   * @return escaped string
   */

  public static String escapedString(String toEscape){
    StringBuffer buffer=new StringBuffer();
    boolean escape=false;
    for(int charCount=0 ; charCount<toEscape.length(); charCount++){
      char c=toEscape.charAt(charCount);
      // A quote is escaped, as is any character that follows a backslash unless it is another
      // backslash. For example, a"b becomes a\"b and \n becomes \\n.
      if (c=='"' || (escape && c!='\\') ) // allow escaping outside quotes
	buffer.append('\\');
      buffer.append(c);
      escape=(c=='\\');
    }
    return buffer.toString();
  }
  public static String deEscapedString(String toDeEscape){
    StringBuffer buffer=new StringBuffer();
    boolean nextChar=true;
    for(int charCount=0 ; charCount<toDeEscape.length(); charCount++){
      char c=toDeEscape.charAt(charCount);
      // Only the first backslash of a run is dropped: \\\\ (two backslashes) becomes one, and \"
      // becomes ".
      if (c=='\\'){
	// drop the first back slash of a sequence
	if (nextChar)
	  nextChar=false;
	else
	  buffer.append(c);
      }else{
	buffer.append(c);
	nextChar=true;
      }
    }
    return buffer.toString();
  }

  /**
   * Split string into tokens
   *  
   *  the command string is simple structured (like plain nested) so
   * we create a dedicated parser.
   *
   */

  public static String[] tokenize(String arg,char sep){
    // Separators inside quotes do not split the string. Quotes and escapes are kept in the tokens,
    // so the output can still be de-escaped.
    int state=NEXT_STATE;
    Vector v=new Vector();
    StringBuffer buffer=new StringBuffer();

    // Dispatch to state function
    for (int charCount=0; charCount<arg.length(); charCount++){
      char c=arg.charAt(charCount);
      switch(state){
      case NEXT_STATE: // default state
	if (c==sep){
	  v.addElement(buffer.toString());
	  buffer=new StringBuffer();
	}
	else if (c=='"'){ // Exit to Quote state
	  buffer.append(c);
	  state=QUOTE_STATE;
	}else
	  buffer.append(c);
	break;
      case QUOTE_STATE:
	if (c=='\\'){ // Exit to Escape state
	  buffer.append(c); 
	  state=ESCAPED_STATE;
	}
	else if (c=='"'){
	  buffer.append(c);
	  state=NEXT_STATE;// Back to default state
	}else
	  buffer.append(c);
	  break;
      case ESCAPED_STATE:
	buffer.append(c); 
	// A run of backslashes stays in escaped state; the first other character ends it.
	if (c!='\\') state=QUOTE_STATE; // Back to quote state
	break;
      }//switch
    }// for (int charCount=0; ...
    // The last token is always added, so an empty input gives one empty token and a trailing
    // separator gives a trailing empty token.
    v.addElement(buffer.toString());
    String result[]=new String[v.size()];
    for(int i=0; i<result.length ; i++) 
      result[i]=(String)v.elementAt(i);
    return result;
  }

}
