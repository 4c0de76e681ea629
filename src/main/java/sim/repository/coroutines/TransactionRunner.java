/*
 * Runs a block as a transaction in a given dispatcher context; the nested defaults class lets
 * callers omit the dispatcher.
 */
package sim.repository.coroutines;

import Tg.N_2;
import Tg.w_2;

import kotlin.jvm.functions.Function1;

public interface TransactionRunner {
    final class TransactionRunnerDefaults {

        public static Object runDefault(TransactionRunner transactionRunner, Function1 block, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
            ch.c_2 defaultDispatcher = N_2.a;
            // The dispatcher passed on is always the same static value, whatever the caller's
            // context.
            return transactionRunner.runTransaction(ch.b_2.c, block, continuation);
        }
    }

    Object runTransaction(w_2 dispatcher, Function1 block, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);
}
