/*
 * Suspending TracksPage load for two boxed Integer bounds, which Java callers may pass as null.
 */
package app.domain.repository;

import kotlin.coroutines.Continuation;
import model.TracksPage;

public interface CountSource {
    Object loadRange(Integer num, Integer num2, Continuation<? super TracksPage> continuation);
}
