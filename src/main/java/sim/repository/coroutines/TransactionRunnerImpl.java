/*
 * Implements TransactionRunner by wrapping the block in a WrapWithResultCoroutine and handing it,
 * with the given context and continuation, to a static helper whose result is returned unchanged.
 */
package sim.repository.coroutines;

import Tg.w_2;

import kotlin.jvm.functions.Function1;

public final class TransactionRunnerImpl implements TransactionRunner {
    @Override
    public final Object runTransaction(w_2 coroutineContext, Function1 block, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return Tg.e_2.f(coroutineContext, new WrapWithResultCoroutine(null, block), continuation);
    }
}
