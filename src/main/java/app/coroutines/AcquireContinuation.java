package app.coroutines;

/**
 * Holds the state of a suspended Pool.acquire call. Resuming re-enters acquire with this frame.
 */
@mf.e_2(c = "androidx.room.coroutines.Pool", f = "ConnectionPoolImpl.kt", l = {212}, m = "acquire")
public final class AcquireContinuation extends mf.c_2 {

    public Pool pool;

    public Object result;

    public int label;

    public final Pool owner;

    public AcquireContinuation(Pool owner, mf.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to mark the frame as resumed. The low bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.acquire(this);
    }
}
