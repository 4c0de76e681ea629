/*
 * Suspending TracksPage load by start index, fetch size and a direction string.
 */
package app.domain.repository;

import kotlin.coroutines.Continuation;
import model.TracksPage;

public interface TrackSearchSource {
    Object loadPage(int startIndex, int fetchSize, String direction, Continuation<? super TracksPage> continuation);
}
