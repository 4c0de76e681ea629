/*
 * Suspending TracksPage load selected by a start index, a fetch size and a BlockType rather than a
 * string.
 */
package app.domain.repository;

import kotlin.coroutines.Continuation;
import model.TracksPage;

import app.model2.BlockType;

public interface OfflineSource {
    Object loadOffline(int startIndex, int fetchSize, BlockType type, Continuation<? super TracksPage> continuation);
}
