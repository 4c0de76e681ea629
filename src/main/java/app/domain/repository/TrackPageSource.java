/*
 * Suspending TracksPage load by offset, limit and query, with the same signature as the playlist
 * source.
 */
package app.domain.repository;

import kotlin.coroutines.Continuation;
import model.TracksPage;

public interface TrackPageSource {
    Object loadPage(int offset, int limit, String query, Continuation<? super TracksPage> continuation);
}
