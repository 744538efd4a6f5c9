/*
 * Joins the model-element and association listener interfaces into the one type the repository
 * registers.
 */
package umlaut.ui.repository;

public interface RepositoryListener extends ModelElementListener, AssociationListener {
}
