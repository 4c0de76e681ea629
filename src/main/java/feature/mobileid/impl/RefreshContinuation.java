/*
 * Saved state for one suspended call to MobileIdAuthRepositoryImpl.refreshAccessToken. The resume
 * path stores the result, sets the sign bit of label and calls the method again with this object.
 */
package feature.mobileid.impl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "my.beeline.hub.feature.mobileid.data.MobileIdAuthRepositoryImpl", f = "MobileIdAuthRepositoryImpl.kt", l = {98}, m = "refreshAccessToken")
public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final MobileIdAuthRepositoryImpl this$0;

    public RefreshContinuation(MobileIdAuthRepositoryImpl mobileIdAuthRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mobileIdAuthRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The nulls stand in for the arguments, which the resumed call takes from saved state.
        return this.this$0.refreshAccessToken(null, null, this);
    }
}
