/*
 * Saved state for one suspended call to MobileIdAuthRepositoryImpl.migrationAccessToken. On
 * resumption, invokeSuspend records the result and calls the method again with this object so it
 * can continue from its saved label.
 */
package feature.mobileid.impl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "my.beeline.hub.feature.mobileid.data.MobileIdAuthRepositoryImpl", f = "MobileIdAuthRepositoryImpl.kt", l = {144, 159}, m = "migrationAccessToken")
public final class MigrationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final MobileIdAuthRepositoryImpl this$0;

    public MigrationContinuation(MobileIdAuthRepositoryImpl mobileIdAuthRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mobileIdAuthRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming, so migrationAccessToken reuses
        // it instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.migrationAccessToken(null, null, this);
    }
}
