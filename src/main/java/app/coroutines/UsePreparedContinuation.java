/*
 * Resume point for the pooled connection's usePrepared call. It keeps the SQL text, the block to
 * run and the pool connection while the call is suspended.
 */
package app.coroutines;

import androidx.room.coroutines.PooledConnectionImpl;

@mf.e_2(c = "androidx.room.coroutines.PooledConnectionImpl", f = "ConnectionPoolImpl.kt", l = {554}, m = "usePrepared")
public final class UsePreparedContinuation<R> extends mf.c_2 {

    public PooledConnectionImpl connection;

    public String sql;

    public uf.l_2 block;

    public PoolConnection poolConnection;

    public Object result;

    public int label;

    public final PooledConnectionImpl owner;

    public UsePreparedContinuation(PooledConnectionImpl owner, mf.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags the resumption, and the lower bits keep the suspension index for c to
        // branch on.
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, null, this);
    }
}
