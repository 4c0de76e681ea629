package app.domain.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspending page loader taking a start index, fetch size and direction.
 */
public interface TrackSearchSource {
    Object loadPage(int startIndex, int fetchSize, String direction, ContinuationImpl continuation);
}
