/*
 * Suspending TracksPage load from an offset, a limit and a query string.
 */
package app.domain.repository;

import kotlin.coroutines.Continuation;
import model.TracksPage;

public interface PlaylistPageSource {
    Object loadPage(int offset, int limit, String query, Continuation<? super TracksPage> continuation);
}
