package umlaut.ui.repository;

/**
 * The model of the repository, as seen by the GUI
 */
public interface RepositoryModel {
  /**
   * Adds a listener.
   */
  public void addRepositoryListener(RepositoryListener l);
  
  /**
   * Removes a listener.
   */
  public void removeRepositoryListener(RepositoryListener l);
}
