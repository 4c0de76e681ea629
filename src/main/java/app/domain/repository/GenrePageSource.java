/*
 * Suspending page load by page, limit and direction, returning an untyped Object.
 */
package app.domain.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface GenrePageSource {
    Object loadPage(int page, int limit, String direction, ContinuationImpl continuation);
}
