/*
 * Holds the suspended state of SessionRefresher.requestData between resumptions, keeping session,
 * mutex, an extra state object and the resumed value in fields. invokeSuspend stores the value and
 * re-enters requestData with itself.
 */
package app.auth3;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import session.TokenSession;

@DebugMetadata(c = "com.calsavo.forteid.data.network.di.NetworkModule$provideTokenProvider$1$1", f = "NetworkModule.kt", l = {189, 117}, m = "resetToken")
public final class ResetTokenContinuation extends ContinuationImpl {
    public int label;
    public final SessionRefresher refresher;
    public TokenSession session;
    public Object data;
    public Mutex mutex;
    public Object state;
    public ResetTokenContinuation(SessionRefresher sessionRefresher, Continuation continuation) {
        super(continuation);
        this.refresher = sessionRefresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Setting the sign bit makes label negative before requestData receives this object again.
        this.label |= Integer.MIN_VALUE;
        return this.refresher.requestData(this);
    }
}
