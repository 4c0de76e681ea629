/*
 * Stateless singleton implementing ViewDefinitionD; it declares no members of its own.
 */
package app.analytics7;

import app.domain.api.ViewDefinitionD;

public final class LikeEvents implements ViewDefinitionD {
    public static final LikeEvents INSTANCE = new LikeEvents();
}
