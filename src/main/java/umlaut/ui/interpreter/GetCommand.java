/*
 * Answers a GET request: it checks for three arguments with a known external Id in arg[1], then
 * replies OK with the controller's value for attribute arg[2], or with an ERROR answer.
 */
package umlaut.ui.interpreter;

import umlaut.ui.controllers.Controller;

public class GetCommand extends InterpreterCommand
{
	public boolean validArguments( String[] arg )
	{
		boolean b = (arg.length == 3 &&
						Externalizable.validExternalId( arg[1] ));
		if( !b )
			answer = "ERROR invalid arguments";
		return b;
	}


	public void execute( String[] arg )
	{
		Controller element = Externalizable.fromExternal( arg[1] );
		String value = element.get( arg[2] );
		if( value == null )
			answer = "ERROR unknown attribute to get";
		else
			answer = "OK "+ value;
	}
}
