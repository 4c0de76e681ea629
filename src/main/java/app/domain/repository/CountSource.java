package app.domain.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspending loader for a range given as two boxed integers.
 */
public interface CountSource {
    Object loadRange(Integer num, Integer num2, ContinuationImpl continuation);
}
