package app.fixedorder.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.torralin.data.WeldeTecOrderRepositoryImpl", f = "WeldeTecOrderRepositoryImpl.kt", l = {18}, m = "cancelOrder")
public final class CancelOrderExecuteContinuation extends ContinuationImpl {
    public int label;
    public final WeldeTecOrderRepositoryImpl repository;
    public Object result;

    public CancelOrderExecuteContinuation(WeldeTecOrderRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The 0 is a placeholder id. On a resume, closeOrder reads its state from this
        // continuation, not from the argument.
        return repository.closeOrder(0, this);
    }
}
