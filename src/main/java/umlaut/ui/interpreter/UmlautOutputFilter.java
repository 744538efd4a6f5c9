/*
 * Sends text commands to the Umlaut engine through two native methods and works on each reply.
 * When filtering is on, filter rewrites ADD and REMOVE commands first: it splits ownership links
 * into two commands that pass through the element-ownership object, or drops them entirely.
 * println takes the leading bracketed events off each reply. It replays them through the
 * interpreter with echo off, except for commands starting with NEW, SET or ADD, then stores the
 * rest in lastAnswer and logs it. setUmlautAsLibrary(true) must run before println, because the
 * native methods need their library loaded.
 */
package umlaut.ui.interpreter;

import java.util.StringTokenizer;
import java.util.Vector;

import umlaut.ui.console.Console;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.FeatureController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.ParameterController;

public class UmlautOutputFilter {

	/**
	 * Makes setUmlautAsLibrary use System.load with this path instead of System.loadLibrary with
	 * the default name, so it only takes effect when called first.
	 */
	public static void setUmlautLibrary(String umlautLibrary) {
		UmlautOutputFilter.libraryName = umlautLibrary;
		defaultName = false;
	}

	public static void setFilter(boolean f) {
		isFiltered = f;
	}

	/**
	 * Passing true loads the native code and starts its runtime with no arguments; passing false
	 * loads nothing.
	 */
	public static void setUmlautAsLibrary(boolean as_library) {
		isUmlautAsLibrary = as_library;

		if (isUmlautAsLibrary) {
			if (defaultName)
				System.loadLibrary("Umlaut");
			else
				System.load(UmlautOutputFilter.libraryName);

			initializeEiffelRuntime(null);
		}
	}

	public static void println(String msg) {
		// An empty array from filter means nothing is sent and lastAnswer keeps the value of an
		// earlier message.
		String [] messages = isFiltered ? filter(msg) : new String[] { msg };
		if (messages.length > 0) {
			for (int j = 0; j < messages.length; j++) {
				String message = messages[j];
				String answer = sendMsgToUmlaut(message);
				int i = 0;
				Vector events = new Vector();
				// Leading "[...]" blocks of the answer are events to replay
				while (answer.startsWith("[", i)) {
					// Example: the answer "[GET a][GET b]OK" yields the events "GET a" and "GET
					// b", i ends at 14, and lastAnswer becomes "OK". An event cannot contain "]",
					// and an unclosed "[" makes indexOf return -1 so substring throws.
					String expn = answer.substring(i + 1, answer.indexOf(']', i + 1));
					i += expn.length() + 2;
					events.addElement(expn);
				}
				if (message.startsWith("NEW") || message.startsWith("SET")
						|| message.startsWith("ADD")) {
					// events are not replayed for creation and update commands
				} else
					processEvents(events);
				// lastAnswer drops the leading event blocks, so the ERROR check below also sees an
				// error that follows events.
				lastAnswer = answer.substring(i);

				if (lastAnswer.startsWith("ERROR"))
					Console.critical(answer
							+ ", when Umlaut tried to interpret " + message);
				else {
					// The logged text is the full answer, events included.
					Console.info(answer);
				}
			}
		}

	}

	private static native String sendMsgToUmlaut(String message);

	private static native void initializeEiffelRuntime(
			String[] args);

	/**
	 * Tokens are split on whitespace, so a message with fewer tokens than its command needs makes
	 * nextToken throw NoSuchElementException.
	 */
	private static String[] filter(String message) {
		StringTokenizer tokenizer = new StringTokenizer(message);
		String command;
		Controller first;
		if ((command = tokenizer.nextToken()).equals("GET")
				|| command.equals("SET")) {
			first = Externalizable.fromExternal(tokenizer
					.nextToken());
		} else
			if (command.equals("NEW")) {
				tokenizer.nextToken();
				first = Externalizable.fromExternal(tokenizer
						.nextToken());
			} else if (command.equals("ADD") || command.equals("REMOVE")) {
				String role = tokenizer.nextToken();
				String firstId = tokenizer.nextToken();
				String secondId = tokenizer.nextToken();
				first = Externalizable
						.fromExternal(firstId);
				Controller second = Externalizable
						.fromExternal(secondId);
				// Example: "ADD owned_element P C", where C's ownership has id E, becomes "ADD
				// owned_element E C" followed by "ADD owned_element P E". Features, parameters and
				// association ends produce no command at all.
				if (role.equals("owned_element")) {
					if (!(second instanceof FeatureController))
						if (!(second instanceof ParameterController))
							if (!(second instanceof AssociationEndController)) {
								String ownershipId = second.getElementOwnership()
										.getExternalId();
								return new String[] {
										command + " owned_element " + ownershipId
												+ " " + secondId,
										command + " owned_element " + firstId
												+ " " + ownershipId };
							} else {
								return new String[0];
							}
						else
							return new String[0];
					else
						return new String[0];
				}
				// Here the first id is the owned element and the second is its namespace, which
				// must be a NamespaceController. The ownership is looked up on the namespace, and
				// the link runs first, then ownership, then namespace.
				if (role.equals("namespace")) {
					if (!(first instanceof FeatureController))
						if (!(first instanceof ParameterController))
							if (!(first instanceof AssociationEndController)) {
								String ownershipId = ((NamespaceController) second)
										.getElementOwnership(first)
										.getExternalId();
								return new String[] { command + " namespace " + firstId
										+ " " + ownershipId,
										command + " namespace " + ownershipId
												+ " " + secondId };
							} else {
								return new String[0];
							}
						else
							return new String[0];
					else
						return new String[0];
				}
				// The role is prefixed with uml_ and both ids are kept. Any other role falls
				// through and the message is sent unchanged.
				if ((role.equals("feature")) || (role.equals("argument")))
					return new String[] { command + " uml_" + role + " " + firstId
							+ " " + secondId };
			}
		return new String[] { message };
	}

	/**
	 * Each event is translated by UmlautInputFilter before it is interpreted, and echo stays off
	 * until the whole batch has run.
	 */
	private static void processEvents(Vector events) {
		InterpreterUtility.echoOff();
		for (int i = 0; i < events.size(); i++) {
			Interpreter.interprete(UmlautInputFilter
					.filter((String) events.elementAt(i)));
		}
		InterpreterUtility.echoOn();
	}

	private static String libraryName;

	private static boolean defaultName = true;

	private static boolean isFiltered = false;

	private static boolean isUmlautAsLibrary = false;

	/**
	 * Holds the reply to the latest message sent by println, without its leading event blocks.
	 * Callers read it immediately after println, since the next message overwrites it.
	 */
	public static String lastAnswer; // This is not elegant at all

}
