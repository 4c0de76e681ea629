package sim.repository.coroutines;

import Tg.w_2;

import app.di.function.l_2;

public final class TransactionRunnerImpl implements TransactionRunner {
    @Override
    public final Object runTransaction(w_2 coroutineContext, l_2 block, mf.c_2 continuation) {
        return Tg.e_2.f(coroutineContext, new WrapWithResultCoroutine(null, block), continuation);
    }
}
