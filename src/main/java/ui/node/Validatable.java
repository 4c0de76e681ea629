/*
 * Exposes one query reporting whether an implementer has pending changes.
 */
package ui.node;

public interface Validatable {
    boolean hasPendingChanges();
}
