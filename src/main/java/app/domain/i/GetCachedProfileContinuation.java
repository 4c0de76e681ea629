/*
 * Kotlin coroutine continuation for a mapper's suspending map call: label records where to resume
 * and L$0 holds a saved local. invokeSuspend stores the resumed result, sets the sign bit of label
 * and calls map again with this continuation.
 */
package app.domain.i;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kz.brivarix.hitter_domain.use_case.profile.GetCachedProfileIfPossibleUseCase", f = "GetCachedProfileIfPossibleUseCase.kt", l = {15, 16}, m = "invoke")
public final class GetCachedProfileContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final ReferralMapper this$0;

    public GetCachedProfileContinuation(ReferralMapper mapper, Continuation continuation) {
        super(continuation);
        this.this$0 = mapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.map(this);
    }
}
