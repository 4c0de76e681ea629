/*
 * Suspending search that returns a TracksPage for two boxed Integer bounds and a query string.
 */
package app.domain.repository;

import kotlin.coroutines.Continuation;

import model.TracksPage;

public interface SearchResultSource {
    Object search(Integer num, Integer num2, String str, Continuation<? super TracksPage> continuation);
}
