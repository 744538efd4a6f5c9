/*
 * A signal that reports the EXCEPTION class id; all other behaviour is inherited.
 */
package umlaut.ui.controllers;

import umlaut.ui.interpreter.ClassList;

public class ExceptionController extends SignalController {

    public ClassController getClassId() {
        return ClassList.EXCEPTION;
    }

}
