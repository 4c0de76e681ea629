package app.domain.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspending loader for the range from start to end.
 */
public interface ArtistPageSource {
    Object loadPage(int start, int end, String direction, ContinuationImpl continuation);
}
