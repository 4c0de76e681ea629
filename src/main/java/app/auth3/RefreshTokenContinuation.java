/*
 * Holds the suspended state of SessionRefresher.requestCount between resumptions: the session,
 * lock and resumed value are kept in fields. invokeSuspend records the value and calls
 * requestCount again with this same object.
 */
package app.auth3;

import sync.MutexLock;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import session.TokenSession;

@DebugMetadata(c = "com.calsavo.forteid.data.network.di.NetworkModule$provideTokenProvider$1$1", f = "NetworkModule.kt", l = {189, 105}, m = "refreshToken")
public final class RefreshTokenContinuation extends ContinuationImpl {
    public int label;
    public final SessionRefresher refresher;

    public TokenSession session;
    public MutexLock mutexLock;
    public Object data;

    public RefreshTokenContinuation(SessionRefresher sessionRefresher, Continuation continuation) {
        super(continuation);
        this.refresher = sessionRefresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit, so label is negative when requestCount is
        // re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.refresher.requestCount(this);
    }
}
