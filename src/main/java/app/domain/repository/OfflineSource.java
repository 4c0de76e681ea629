package app.domain.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model2.BlockType;

/**
 * Suspending loader for offline items of one block type.
 */
public interface OfflineSource {
    Object loadOffline(int startIndex, int fetchSize, BlockType type, ContinuationImpl continuation);
}
