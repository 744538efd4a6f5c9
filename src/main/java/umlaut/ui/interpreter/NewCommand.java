/*
 * Handles NEW <class> <external_id>. It finds the class image in classTable, builds a model
 * element from it, and inserts that element into Repository under the given id.
 */
package umlaut.ui.interpreter;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.repository.ModelElementBuilder;
import umlaut.ui.repository.Repository;

public class NewCommand extends InterpreterCommand{

  public boolean validArguments(String[] args){
    
    // Exactly three arguments are needed, for example NEW UML_Class c1.
    if (args.length!=3){
      answer=new String("ERROR invalid number of arguments");
      return false;
    }

    if (args[2].length()==0){
      answer=new String("ERROR external_id empty");
      return false;
    }
      
    // The command is rejected when validExternalId accepts args[2], so the id must not be known
    // yet.
    if (validExternalId(args[2])) {
      answer=new String("ERROR external_id already in use: "+args[2]);
      return false;
    }
    
    return true;
  }

  /**
   * Create new ModelElement from its class
   */
  public void execute(String[] args){
    String image = args[1];
    Object objClass = InterpreterTables.classTable().get(image);
    if (objClass!=null) {
      ClassController newClass = (ClassController)objClass;
      Repository.insertModelElement(ModelElementBuilder.createModelElement(newClass),args[2]);
      answer=new String("OK");
    }else{
      // An unknown class image is only detected here, after validation has already passed.
      answer=new String("ERROR non available class "+image);
    }
  }

}
