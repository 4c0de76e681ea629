/*
 * Stateless singleton implementing ViewDefinitionA; it adds no fields or methods of its own.
 */
package app.analytics7;

import app.domain.api.ViewDefinitionA;

public final class SearchEvents implements ViewDefinitionA {
    public static final SearchEvents INSTANCE = new SearchEvents();
}
