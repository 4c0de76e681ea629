/*
 * Stateless singleton implementing Counter; it adds no fields or methods of its own.
 */
package app.analytics7;

import app.domain.api.Counter;

public final class FavoriteEvents implements Counter {
    public static final FavoriteEvents INSTANCE = new FavoriteEvents();
}
