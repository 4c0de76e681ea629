/*
 * Stateless singleton implementing ViewDefinitionE; it declares no members of its own.
 */
package app.analytics7;

import app.domain.api.ViewDefinitionE;

public final class SkipEvents implements ViewDefinitionE {
    public static final SkipEvents INSTANCE = new SkipEvents();
}
