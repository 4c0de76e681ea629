/*
 * Same shape as the album source: a suspending TracksPage load by start, end and direction.
 */
package app.domain.repository;

import kotlin.coroutines.Continuation;
import model.TracksPage;

public interface ArtistPageSource {
    Object loadPage(int start, int end, String direction, Continuation<? super TracksPage> continuation);
}
