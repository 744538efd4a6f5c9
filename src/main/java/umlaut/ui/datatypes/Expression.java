package umlaut.ui.datatypes;

import java.util.Enumeration;
import java.util.Properties;

import umlaut.ui.interpreter.StringEscaper;

/**
 * A language/body pair kept in a Properties table; only the keys "language" and "body" are ever
 * read from a parsed string.
 */
public class Expression extends StringEscaper
{
    // the properties hash
    Properties properties = new Properties();
    
    // used for parser
    protected static final int PARSING_KEYWORD = 1;
    protected static final int PARSING_EQUAL_STATE = 2;
    protected static final int PARSING_QUOTE_STATE = 3;
    protected static final int PARSING_VALUE_STATE = 4;
    protected static final int PARSING_END_QUOTE = 5;
    
    public Expression()
    {
      // Both keys start as empty strings, so getBody and getLanguage never return null for a
      // default instance.
      this("", "");
    }

    public Expression(String str)
    {
      this();
      // Runs after the defaults, so a string without a body= field still replaces the empty body.
      setProperties(str);
    }

    public Expression(String language, String body)
    {
      setProperty("language", language);
      setProperty("body", body);
    }

    /** 
     * Can't use Properties here due to the need for escaping
     * so properties are seperated by ',' chars, and keyword
     * and value separated by '=' chars. We don't permit
     * properties which don't contain a '=' unless there are no
     * properites specified (in which case we know it's a 'body'
     */
    protected void setProperties(String query)
    {
      // Keys other than "language" and "body" are parsed and then dropped.
      int i = 0;
      boolean seenBody = false;
      // first tokenize
      String representation[] = StringEscaper.tokenize(query, ',');
      // now cycle through these and set the properties
      while (i < representation.length)
      {
        // parse the tokens to get the key=value pairs
        String str = representation[i];
        // A fresh state per token, so a missing closing quote in one field does not carry into the
        // next.
        int parseState = 0;
        int parsePos = 0;
        StringBuffer keyword = new StringBuffer();
        StringBuffer value = new StringBuffer();
        // set the initial parse state
        parseState = PARSING_KEYWORD;
        // Tracks only the previous character, so after "\\" the next quote still counts as
        // escaped.
        boolean escaped = false;
        while (parsePos < str.length())
        {
            switch (parseState)
            {
            case PARSING_KEYWORD: 
                  // looking for '=' signalling the end
                  if (str.charAt(parsePos) == '=') parseState = PARSING_EQUAL_STATE;
                  else keyword.append(str.charAt(parsePos));
                  parsePos++;
                  break;
            // This state is entered with parsePos already past the '=', so it skips one more
            // character, which is the opening quote in key="value".
            case PARSING_EQUAL_STATE :
                  // move straight to looking for ""
                  parsePos++;
                  parseState = PARSING_QUOTE_STATE;
                  break;
            // With key="value" this sees the first value character, so unless it is a quote it is
            // kept.
            case PARSING_QUOTE_STATE :
                  // skip the opening quote, anything else is part of the value
                  if (str.charAt(parsePos) != '\"') value.append(str.charAt(parsePos));
                  escaped = (str.charAt(parsePos) == '\\');
                  parseState = PARSING_VALUE_STATE;
                  parsePos++;
                  break;
            case PARSING_VALUE_STATE :
                  // look for an unescaped " to signal end of field
                  if (str.charAt(parsePos) == '\"' && !escaped) parseState = PARSING_END_QUOTE;
                  else { value.append(str.charAt(parsePos)); escaped = ((str.charAt(parsePos) == '\\')? true : false); }
                  parsePos++;
                  break;
            // Text after the closing quote is kept, so key="a"b yields the value ab.
            case PARSING_END_QUOTE :
                  // anything after the closing quote except further quotes is kept
                  if (str.charAt(parsePos) != '\"') value.append(str.charAt(parsePos));
                  parsePos++;
                  break;
            }
        }
        // add this property - taking care not to add the '=' 
        if (keyword.toString().equals("language")) setProperty("language", StringEscaper.deEscapedString(value.toString()));
        else if (keyword.toString().equals("body")) { seenBody = true; setProperty("body", StringEscaper.deEscapedString(value.toString())); }
        i++;
      }
      // if we haven't seen a "body" then the whole string must be the body
      if (!seenBody) setProperty("body", StringEscaper.deEscapedString(query));
    }

    public String getBody() { return getProperty("body"); }

    public String getLanguage() { return getProperty("language");}

    public String getProperty(String key) { return properties.getProperty(key); }

    protected void setProperty(String key, String value) { properties.setProperty(key, value); }
    
    protected void removeProperty(String key) { properties.remove(key); }
    
    Enumeration propertyNames() { return properties.propertyNames(); }

    /** 
     * Writes the properties as comma separated key="value" pairs,
     * with the values escaped
     */
    public String toString()
    {
      // Order follows the Properties hash, not insertion order; output holds quoted, escaped
      // values so it can be fed back through setProperties.
      StringBuffer buffer = new StringBuffer();
      Enumeration names = this.propertyNames();
      while (names.hasMoreElements())
      {
        String key = (String)names.nextElement();
        buffer.append(key + "=\"" + StringEscaper.escapedString(getProperty(key)) + "\"");
        if (names.hasMoreElements()) buffer.append(",");
      }
      return buffer.toString();
    }   
}
