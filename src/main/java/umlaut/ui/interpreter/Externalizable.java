package umlaut.ui.interpreter;

import java.util.Enumeration;
import java.util.Hashtable;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;

/** This class references all the objects that can be known from the outside.
	*/
public abstract class Externalizable extends InterpreterTables {

	/** Class constructor.
		*/
	protected Externalizable(){}
	/**
	 * Resets numbering to 1 and destroys diagram controllers before the tables are emptied; other
	 * controllers are only dropped.
	 */
	public static void reset() {
		freeIdRef = 1;
		// Iterates over a live view, so destroy must not alter externalTable or the iteration may
		// fail.
		for( Controller o : externalTable.values() )
		{
			if( o instanceof DiagramController) o.destroy();
		}
		externalTable.clear();
		idTable.clear();
	}


	private static int freeIdRef = 1;

	/**
	 * Skips IDs already taken by callers who chose their own, e.g. if "1" was used explicitly the
	 * first free ID is "2".
	 */
	private static String getFreeId()
	{
		String Id;
		do
		{
			Id = String.valueOf(freeIdRef);
			freeIdRef++;
		}
		while( validExternalId(Id) );

		return Id;
	}


	/** Externalize a new object. */
	public static void externalize( Controller node )
	{
		externalize( node, getFreeId() );
	}


	/** Returns the externalized ID of a node.

		@throws IllegalArgumentException Thrown if the given UML node is unknown.
		*/
	public static String externalization( Controller node )
	{
		if( idTable.containsKey( node ) )
			return idTable.get(node) ;
		else
			throw new IllegalArgumentException( "unexternalized node" );
	}


	/** Returns the UML node associated with a given externalized ID.

		@param Id The externalized ID of the argument.
		@throws IllegalArgumentException Thrown if the id is unknown.
	*/
	public static Controller fromExternal( String Id )
	{
		Object o = externalTable.get(Id);
		if( o != null )
			return (Controller) o;
		else
			throw new IllegalArgumentException( "unexternalized node" );
	}


	public static boolean validExternalId( String s ){
		return (externalTable.containsKey( s ));
	}


	/** Adds a new UML node in the tables.
		@param node The UML node we want to externalize.
		@param Id The Id we want for the instance. If the node is already
		externalized the method does nothing.
		*/

	public static void externalize( Controller node, String Id )
	{
		// contains checks values, so a node already stored under any ID is ignored. An existing Id
		// is overwritten, and the node it named loses its idTable entry.
		if( node != null && !externalTable.contains(node) )
		{
			Controller old = externalTable.put( Id, node );
			if( old != null )
				idTable.remove( old );
			idTable.put( node, Id );

			// Announces each new object as "NEW <type> <id>", e.g. "NEW UML_CLASS 3".
			UmlautOutputFilter.println( "NEW " + ClassList.names.get(node.getClassId()) + " " + Id );
		}
	}

	/** Removes a UML node from the external representation.
		@param Id The id of the UML node.
		*/
	public static void unExternalize( String Id )
	{
		// An unknown Id leaves both tables as they are.
		Object o = externalTable.get(Id);

		externalTable.remove(Id);
		if( o != null )
			idTable.remove(o);
	}

	/**
	 * Unlike reset, this keeps the ID counter and destroys no diagrams.
	 */
	public static void clearExternalization()
	{
		externalTable.clear();
		idTable.clear();
	}

	public static Enumeration<Controller> elements(){
		return externalTable.elements();
	}

	private static Hashtable<String, Controller> externalTable = new Hashtable<String, Controller>();
	private static Hashtable<Controller, String> idTable = new Hashtable<Controller, String>();
}
