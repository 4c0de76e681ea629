/*
 * Stateless singleton implementing ViewDefinitionJ; it declares no members of its own.
 */
package app.analytics7;

import app.domain.api.ViewDefinitionJ;

public final class AppEvents implements ViewDefinitionJ {
    public static final AppEvents INSTANCE = new AppEvents();
}
