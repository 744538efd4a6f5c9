/*
 * Answers a request for related objects: it needs three arguments with a known external Id in
 * arg[2], and replies OK with the controller's getObjects result for rolename arg[1], or otherwise
 * an ERROR answer.
 */
package umlaut.ui.interpreter;

import umlaut.ui.controllers.Controller;

public class GetObjectsCommand extends InterpreterCommand
{
	public boolean validArguments( String[] arg )
	{
		boolean b = (arg.length == 3 &&
						Externalizable.validExternalId( arg[2] ));
		if( !b )
			answer = "ERROR invalid arguments";
		return b;
	}


	public void execute( String[] arg )
	{
		Controller element = Externalizable.fromExternal( arg[2] );
		if ( element ==null){
			answer = "ERROR invalid arguments";
			return;
		}
		String value = element.getObjects( arg[1] );
		if( value == null )
			answer = "ERROR unknown rolename to get";
		else
			answer = "OK "+ value;
	}
}
