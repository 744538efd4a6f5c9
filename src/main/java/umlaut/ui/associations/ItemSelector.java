/*
 * Predicate deciding which source items a FilteredAssociation keeps in its view.
 */
package umlaut.ui.associations;

public interface ItemSelector {
    boolean isSelected(Object o);
}
