package umlaut.ui.repository;

import java.util.EventObject;

import umlaut.ui.controllers.Controller;

/**
 * Represents an event generated when any number of model elements are
 * inserted into, removed from, or changed in the repository. The model
 * element event object contains references to the model elements
 * concerned.
 */
public class ModelElementEvent
extends EventObject
{
    /**
     * Constructs a new model element event object.
     * 
     * @param initiator  the object initiating the event
     * @param elements   an array of the inserted, removed or changed
     *                   model elements
     */
    public ModelElementEvent(Object       initiator,
                             Controller[] elements)
    {
        // The initiator becomes the event source; EventObject rejects a null source with
        // IllegalArgumentException.
        super(initiator);
        // The array is stored as given and handed back by the getter, like in AssociationEvent.
        this.elements = elements;
    }

    /**
     * Returns an array of the inserted, removed or changed model elements.
     * 
     * @return  an array of model elements
     */
    public Controller[] getModelElements()
    {
        // This is the same array the initiator passed in, so a listener's changes to it are seen
        // by later listeners. A null array is returned as null.
        return elements;
    }

    /**
     * The array of model elements.
     */
    private Controller[] elements;
}
