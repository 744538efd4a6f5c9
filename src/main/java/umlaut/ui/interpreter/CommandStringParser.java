package umlaut.ui.interpreter;

import java.util.Vector;

/** Class used to parse Umlaut commands.

	An Umlaut command is basically a series of white space-separated strings
	delimited by quotes.
*/
class CommandStringParser extends StringEscaper
{
	/**
	 * Starts as DONE so that the first parse clears args; a parse always ends in DONE.
	 */
	private int state;
	private Vector<String> args = new Vector<String>();
	private static final int
		DONE = 1,
		COMMENT = 2,
		INIT = 3,
		PARSING_ITEM = 4,
		CLOSING = 5;


	/** Creates a parser that is ready for a new string. */

	public CommandStringParser(){ state = DONE; }


	/**
	 * Returns the live vector, not a copy, so the next parse clears it under the caller.
	 */
	public Vector<String> getArguments(){ return args; }


	/** Reports if the parser is done with the last parsed string */
	public boolean isDone(){ return state == DONE; }


	/** Parses a string */
	public void parse( String UmlautCommandString )
	{
		int i=0;
		char c;
		boolean escaped = false;
		boolean inQuote = false;
		StringBuffer Buffer;

		// Initialise
		if( isDone() )
			args.clear();
		// Buffer is reset for every call, so text of an unfinished quote is never carried into the
		// next string.
		state = INIT;
		Buffer = new StringBuffer();

		/*
			This ugly state machine parses the command string.
		*/
		while( i < UmlautCommandString.length() )
		{
			c = UmlautCommandString.charAt(i);
			switch( state )
			{
			case INIT:
				// Set for every token, so a bare token after a quoted one is split on whitespace
				// again.
				inQuote = c == '"';
				if( inQuote )
				{
					state = PARSING_ITEM;
				}
				else
				if( !Character.isWhitespace( c ) )
				{
					Buffer.append(c);
					state = PARSING_ITEM;
				}


				i++;
				break;
			case PARSING_ITEM:
				if( ( c == '"' && !escaped ) ||
					(Character.isWhitespace(c) && !inQuote ) )
				{
					state = CLOSING;
				}
				else
					Buffer.append(c);
				// A backslash escapes only the next character, so an escaped backslash escapes
				// nothing: "\\\\\"" still closes.
				escaped = ( c == '\\' && !escaped );

				i++;
				break;
			// CLOSING consumes no character, so the next loop pass re-reads the same char in INIT.
			// That is harmless because it is whitespace or the closing quote.
			case CLOSING:
				if( inQuote )
				{
					args.addElement( StringEscaper.deEscapedString( Buffer.toString() ) );
				}
				else
					args.addElement( Buffer.toString() );
				Buffer = new StringBuffer();
				state = INIT;
				break;
			}
		}

		/* Add the last argument, even if its quote was never closed */
		if( inQuote )
		{
			// An empty or all-whitespace string still yields one empty argument, and so does
			// trailing whitespace.
			args.addElement( StringEscaper.deEscapedString( Buffer.toString() ) );
		}
		else
			args.addElement( Buffer.toString() );
		state = DONE;
	}
}
