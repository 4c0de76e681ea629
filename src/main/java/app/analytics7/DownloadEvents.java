/*
 * Stateless singleton implementing EmptyTag; it adds no fields or methods of its own.
 */
package app.analytics7;

import app.domain.repository.EmptyTag;

public final class DownloadEvents implements EmptyTag {
    public static final DownloadEvents INSTANCE = new DownloadEvents();
}
