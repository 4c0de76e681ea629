/*
 * Stateless singleton implementing ViewDefinitionM; it declares no members of its own.
 */
package app.analytics7;

import app.domain.api.ViewDefinitionM;

public final class ErrorEvents implements ViewDefinitionM {
    public static final ErrorEvents INSTANCE = new ErrorEvents();
}
