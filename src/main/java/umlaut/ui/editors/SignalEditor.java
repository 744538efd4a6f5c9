package umlaut.ui.editors;

import umlaut.ui.controllers.SignalController;

/**
 * Used to display and modify data of an <b>Signal
 * Controller</b> object.
 *
 * @see Editor
 */

public class SignalEditor extends ClassifierEditor {

   /**
    * Constructs a signal editor for a given SignalController object.
    * This constructor doesn't do anything else than initializing the
    * fields of the Editor and displaying the informations.
    *
    * @param c a SignalController object.
    */

	public SignalEditor(SignalController c) {
		// Every field and panel comes from ClassifierEditor; this editor adds none of its own.
		super(c);
	}
}
