package app.domain.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspending page loader; result arrives through the continuation.
 */
public interface TrackPageSource {
    Object loadPage(int offset, int limit, String query, ContinuationImpl continuation);
}
