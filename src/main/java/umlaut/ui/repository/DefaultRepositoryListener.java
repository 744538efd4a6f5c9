package umlaut.ui.repository;

/**
 * A default implementation of the repository listener interface.
 * 
 * @see RepositoryListener
 */
public abstract class DefaultRepositoryListener
implements RepositoryListener
{
    /**
     * Every notification is an empty no-op, so subclasses override only the events they handle.
     * The class is abstract with a protected constructor, so it is used only through subclasses.
     */
    protected DefaultRepositoryListener() { }

    /**
     * @see umlaut.ui.repository.ModelElementListener#modelElementsInserted
     */
    public void modelElementsInserted(ModelElementEvent e) { }
    
    /**
     * @see umlaut.ui.repository.ModelElementListener#modelElementsRemoved
     */
    public void modelElementsRemoved(ModelElementEvent e) { }
    
    /**
     * @see umlaut.ui.repository.AssociationListener#associationsInserted
     */
    public void associationsInserted(AssociationEvent e) { }
    
    /**
     * @see umlaut.ui.repository.AssociationListener#associationsRemoved
     */
    public void associationsRemoved(AssociationEvent e) { }

    /**
     * @see umlaut.ui.repository.ModelElementListener#modelElementsChanged
     */
    public void modelElementsChanged(ModelElementEvent e) { }
    
    /**
     * @see umlaut.ui.repository.AssociationListener#associationsChanged
     */
    public void associationsChanged(AssociationEvent e) { }
}
