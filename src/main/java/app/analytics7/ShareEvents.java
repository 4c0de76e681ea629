/*
 * Stateless singleton implementing ViewDefinitionB; it adds no fields or methods of its own.
 */
package app.analytics7;

import app.domain.api.ViewDefinitionB;

public final class ShareEvents implements ViewDefinitionB {
    public static final ShareEvents INSTANCE = new ShareEvents();
}
