package umlaut.ui.repository;

import java.util.EventListener;

/**
 * Describes the interface used to handle events generated when any number
 * of associations are modified as in, for example, the creation, deletion,
 * or modification of an association and, for the latter two, possibly its
 * associated model elements.
 */
public interface AssociationListener
extends EventListener
{
    /**
     * Notifies the association listener that associations have been created.
     * 
     * @param e  the association event initiating the notification
     */
    public void associationsInserted(AssociationEvent e);

    /**
     * Notifies the association listener that associations have been deleted.
     * 
     * @param e  the association event initiating the notification
     */
    public void associationsRemoved(AssociationEvent e);

    /**
     * Notifies the association listener that model elements have been
     * modified and that their associations may have changed.
     * 
     * @param e  the association event initiating the notification
     */
    public void associationsChanged(AssociationEvent e);
}
