package umlaut.ui.repository;

import java.util.EventListener;

/**
 * Describes the interface used to handle events generated when any number
 * of model elements are inserted into, removed from, or changed in the
 * repository.
 */
public interface ModelElementListener
extends EventListener
{
    /**
     * Notifies the model element listener that model elements have been
     * inserted into the repository.
     * 
     * @param e  the model element event initiating the notification
     */
    public void modelElementsInserted(ModelElementEvent e);

    /**
     * Notifies the model element listener that model elements have been
     * removed from the repository.
     * 
     * @param e  the model element event initiating the notification
     */
    public void modelElementsRemoved(ModelElementEvent e);

    /**
     * Notifies the model element listener that model elements have been
     * modified.
     * 
     * @param e  the model element event initiating the notification
     */
    public void modelElementsChanged(ModelElementEvent e);
}
