package app.domain.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspending page loader using offset, limit and query.
 */
public interface PlaylistPageSource {
    Object loadPage(int offset, int limit, String query, ContinuationImpl continuation);
}
