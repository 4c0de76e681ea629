/*
 * Stateless singleton implementing ViewDefinitionI; it declares no members of its own.
 */
package app.analytics7;

import app.domain.api.ViewDefinitionI;

public final class ScreenEvents implements ViewDefinitionI {
    public static final ScreenEvents INSTANCE = new ScreenEvents();
}
