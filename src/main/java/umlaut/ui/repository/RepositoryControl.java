package umlaut.ui.repository;

import umlaut.ui.console.Console;

/**
 * Only logs insertions and changes. The other events are ignored.
 */
public class RepositoryControl implements RepositoryListener {
  /**
   * A modelElements have been inserted into the repository.
   */
  public void modelElementsInserted(ModelElementEvent event) {
    Console.info("Repository::modelElementsInserted");
  }
  
  /**
   * A model elements have been removed from the repository.
   */
  public void modelElementsRemoved(ModelElementEvent event) {
  }
  
  /**
   * An associations have been inserted into the repository.
   */
  public void associationsInserted(AssociationEvent event) {
  }
  
  /**
   * An associations have been removed from the repository.
   */
  public void associationsRemoved(AssociationEvent event) {
  }

  /**
   * A modelElements have been changed in the repository.
   */
  public void modelElementsChanged(ModelElementEvent event) {
    Console.info("Repository::modelElementsChanged");
  }
  
  /**
   * An associations have been changed in the repository.
   */
  public void associationsChanged(AssociationEvent event) {
  }
}
