/*
 * Builds two static reverse-lookup tables when the class loads, so interpreter commands can map a
 * textual name to its class or attribute object. NewCommand uses the class table and SetCommand
 * uses the attribute table.
 */
package umlaut.ui.interpreter;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Global ADT for Interpreter
 */

public class InterpreterTables{

  /**
   * Class image table
   */
  public static Hashtable classTable(){
    return classTable;
  }
  
  static private Hashtable classTable = new Hashtable();
  static{
    // Keys are the names found in ClassList.names for each image, and values are the images
    // themselves.
    for(int i=0;i<ClassList.images.length;i++)
      classTable.put(ClassList.names.get(ClassList.images[i]),ClassList.images[i]);
  }

  /**
   * Attribute image table
   */
  public static Hashtable attributeTable(){
    return attributeTable;
  }
  
  static private Hashtable attributeTable;
  static{
    attributeTable = new Hashtable();
    // Inverts AttributeList.names so that each value becomes a key; if two keys share a name, the
    // one enumerated last wins.
    Enumeration l_enum=AttributeList.names.keys();
    while(l_enum.hasMoreElements()){
      Object obj=l_enum.nextElement();
      attributeTable.put(AttributeList.names.get(obj),obj);
    }
  }
  
}
