package umlaut.ui.datatypes;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Properties parsed from a plain comma-separated key=value string, with no quoting or escaping.
 */
public class Geometry extends Properties
{
    public Geometry() {}
    
    public Geometry(String str)
    {
      setProperties(str);
    }

    /** sets multiple comma separated properties */
    public void setProperties(String str)
    {
      // Empty fields between commas are skipped by StringTokenizer; a field without exactly one
      // '=' throws.
      StringTokenizer tokens = new StringTokenizer(str, ",");
      while (tokens.hasMoreElements()) setProperty((String)tokens.nextElement());
    }
    
    /** 
     * This one takes a single string of form "key=value" and sets 
     * the correct property
     */
    public void setProperty(String str) throws IllegalArgumentException
    {
      // StringTokenizer drops empty tokens, so "=v" and "k=" both give one token and are rejected
      // as malformed; "a=b=c" gives three and is rejected too.
      StringTokenizer tokens = new StringTokenizer(str, "=");
      if (tokens.countTokens() == 2)
      {
          String key = tokens.nextToken();
          // ensure the key isn't empty
          if (key.length() == 0) throw new IllegalArgumentException("Empty key in Property");
          setProperty(key, tokens.nextToken());
      } 
      else throw new IllegalArgumentException("Malformed property String");
    }
    
    public void removeProperty(String key) { remove(key); }

    /** 
     * Writes the properties as comma separated key=value pairs
     */
    public String toString() 
    {
      StringBuffer buffer = new StringBuffer();
      Enumeration names = this.propertyNames();
      while (names.hasMoreElements())
      {
        String key = (String)names.nextElement();
        buffer.append(key + "=" + getProperty(key));
        if (names.hasMoreElements()) buffer.append(",");
      }
      return buffer.toString();
    }   
}
