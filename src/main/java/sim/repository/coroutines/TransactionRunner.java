package sim.repository.coroutines;

import Tg.N_2;
import Tg.w_2;

import app.di.function.l_2;

public interface TransactionRunner {
    final class TransactionRunnerDefaults {

        /**
         * Runs the block through runTransaction with the dispatcher from ch.b_2.c;
         * defaultDispatcher is read but not passed on.
         */
        public static Object runDefault(TransactionRunner transactionRunner, l_2 block, mf.c_2 continuation) {
            ch.c_2 defaultDispatcher = N_2.a;
            return transactionRunner.runTransaction(ch.b_2.c, block, continuation);
        }
    }

    Object runTransaction(w_2 dispatcher, l_2 block, mf.c_2 continuation);
}
