/*
 * Abstract base for events that reports the EVENT class id. It keeps two to-many associations: one
 * to transitions, with opposite end trigger, and one to states, with opposite end deferredEvent.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.interpreter.ClassList;

public abstract class EventController extends Controller {

    protected EventController() {
    }

    public ClassController getClassId() {
        return ClassList.EVENT;
    }

    /*
     * Relationships
     */
    public AssociationToMany transition =
      new AssociationToMany(this,"umlaut.ui.controllers.TransitionController","trigger");
    public AssociationToMany state =
      new AssociationToMany(this,"umlaut.ui.controllers.StateController","deferredEvent");
}
