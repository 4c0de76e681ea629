/*
 * Saved state for one suspended call to MobileIdAuthRepositoryImpl.auth. Its fields keep that
 * call's locals, the last result and the resume label between suspensions. On resumption,
 * invokeSuspend stores the result and calls auth again with this object, so auth can continue from
 * its saved point.
 */
package feature.mobileid.impl;

import app.money.ApiResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "my.beeline.hub.feature.mobileid.data.MobileIdAuthRepositoryImpl", f = "MobileIdAuthRepositoryImpl.kt", l = {42, 56, 58, 71}, m = "auth")
public final class AuthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ApiResult L$0;
    public String L$1;
    public Object result;
    public int label;
    public final MobileIdAuthRepositoryImpl this$0;

    public AuthContinuation(MobileIdAuthRepositoryImpl mobileIdAuthRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mobileIdAuthRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed after a suspension
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders; the resumed call works from the state saved in this
        // object.
        return this.this$0.auth(null, null, this);
    }
}
