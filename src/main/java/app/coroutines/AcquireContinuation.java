/*
 * Holds the suspended state of the pool's acquire call, namely the saved pool, the resumed result
 * and a label, and re-enters acquire with itself when resumed.
 */
package app.coroutines;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "androidx.room.coroutines.Pool", f = "ConnectionPoolImpl.kt", l = {212}, m = "acquire")
public final class AcquireContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Pool pool;

    public Object result;

    public int label;

    public final Pool owner;

    public AcquireContinuation(Pool owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, while the OR keeps the lower bits that record
        // which suspension point to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.owner.acquire(this);
    }
}
