package umlaut.ui.interpreter;

import umlaut.ui.controllers.Controller;

/**
 * Adds an object to a scoped collection of a parent object
 * 
 * Syntax: Add <scope> <parent> <child>
 * 
 *
 */
public
class AddCommand
extends InterpreterCommand {

  public AddCommand() {
  }

  public boolean validArguments(String[] argv) {
    // Needs exactly the command word, a scope and two external ids; argv[1], the scope, is not
    // checked here.
    boolean r = (argv.length == 4) && Externalizable.validExternalId(argv[2]) && Externalizable.validExternalId(argv[3]);
    if(!r)
      InterpreterCommand.answer="ERROR invalid arguments";
    return r;
  }
  
  public void execute(String[] argv) {
	// The result is stored in the shared static answer, "OK 0" on success, and read back by the
	// caller.
	Controller p = Externalizable.fromExternal(argv[2]);
	Controller ch = Externalizable.fromExternal(argv[3]);
	if (p.add(argv[1],ch))
      InterpreterCommand.answer="OK 0";
	else
      InterpreterCommand.answer="ERROR";
  }
}
