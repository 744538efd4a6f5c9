/*
 * Contract for an observing link that exposes its two end controllers and a name.
 */
package umlaut.ui.controllers;

import java.util.Observer;

public interface RelationshipController extends Observer {
    public Controller getFromObject();
    public Controller getToObject();
    public String getName();

}
