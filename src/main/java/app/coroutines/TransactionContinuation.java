/*
 * Resume point for the pooled connection's transaction call, which can suspend at several points.
 * It saves one object, one argument and one index between suspensions so that g can pick up where
 * it left off.
 */
package app.coroutines;

import androidx.room.coroutines.PooledConnectionImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "androidx.room.coroutines.PooledConnectionImpl", f = "ConnectionPoolImpl.kt", l = {376, 380, 393, 393, 393}, m = "transaction")
public final class TransactionContinuation<R> extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object savedObject;

    public Object savedArgument;

    public int savedIndex;

    public Object result;

    public int label;

    public final PooledConnectionImpl owner;

    public TransactionContinuation(PooledConnectionImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the lower label bits that select the suspension point, while the sign bit
        // marks that this is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.g(null, null, this);
    }
}
