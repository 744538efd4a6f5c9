package umlaut.ui.repository;

import java.util.EventObject;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.Controller;

/**
 * Represents an event generated when any number of associations are
 * modified as in, for example, the creation, deletion, or modification
 * of an association and, for the latter two, possibly its associated
 * model elements. The association event object contains references both
 * to the model elements generating the event and to the modified or
 * created association.
 */
public class AssociationEvent
extends EventObject
{
    /**
     * Constructs a new association event object.
     * 
     * @param initiator       the model element initiating the event
     * @param modifiers       an array of the modified associations
     * 						   initiating the event
     * @param sourceElements  the affected source model elements
     * @param targetElements  the affected target model elements
     */
    public AssociationEvent(Object		   initiator,
                            Association[]  modifiers,
                            Controller[]   sourceElements,
                            Controller[]   targetElements)
    {
        // The initiator becomes the event source; EventObject rejects a null source with
        // IllegalArgumentException.
        super(initiator);
        // The arrays are stored as given, and the getters hand back these same arrays, so a change
        // by one listener is seen by all the others.
        this.associations = modifiers;
        this.sources = sourceElements;
        this.targets = targetElements;
    }

    /**
     * Returns an array of the modified associations.
     * 
     * @return  an array of associations
     */
    public Association[] getAssociations()
    {
        return associations;
    }

    /**
     * Returns an array of the associations' source model elements.
     * 
     * @return  an array of source model elements
     */
    public Controller[] getSources()
    {
        return sources;
    }

    /**
     * Returns an array of the associations' target model elements.
     * 
     * @return  an array of target model elements
     */
    public Controller[] getTargets()
    {
        return targets;
    }

    /**
     * The array of associations.
     */
    private Association[] associations;

    /**
     * The array of source model elements.
     */
    private Controller[] sources;

    /**
     * The array of target model elements.
     */
    private Controller[] targets;
}
