/*
 * Resume point for the pooled connection's endTransaction step. It keeps the connection, the pool
 * connection and the commit flag alongside the result and label.
 */
package app.coroutines;

import androidx.room.coroutines.PooledConnectionImpl;

@mf.e_2(c = "androidx.room.coroutines.PooledConnectionImpl", f = "ConnectionPoolImpl.kt", l = {543}, m = "endTransaction")
public final class EndTransactionContinuation extends mf.c_2 {

    public PooledConnectionImpl connection;

    public PoolConnection poolConnection;

    public boolean commit;

    public Object result;

    public int label;

    public final PooledConnectionImpl owner;

    public EndTransactionContinuation(PooledConnectionImpl owner, mf.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters f with a false flag and this object, and f's return value becomes the result
        // of the resumption.
        return this.owner.f(false, this);
    }
}
