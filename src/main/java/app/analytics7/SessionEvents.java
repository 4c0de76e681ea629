/*
 * Stateless singleton implementing ViewDefinitionK; it declares no members of its own.
 */
package app.analytics7;

import app.domain.api.ViewDefinitionK;

public final class SessionEvents implements ViewDefinitionK {
    public static final SessionEvents INSTANCE = new SessionEvents();
}
