/*
 * Resume point for the pooled connection's beginTransaction step. Its fields hold the connection,
 * transaction type and pool connection that the step can keep across a suspension.
 */
package app.coroutines;

import androidx.room.P_2;
import androidx.room.coroutines.PooledConnectionImpl;

@mf.e_2(c = "androidx.room.coroutines.PooledConnectionImpl", f = "ConnectionPoolImpl.kt", l = {543}, m = "beginTransaction")
public final class BeginTransactionContinuation extends mf.c_2 {

    public PooledConnectionImpl connection;

    public P_2.a_2 type;

    public PoolConnection poolConnection;

    public Object result;

    public int label;

    public final PooledConnectionImpl owner;

    public BeginTransactionContinuation(PooledConnectionImpl owner, mf.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption, and the OR keeps the suspension index in the lower
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.e(null, this);
    }
}
