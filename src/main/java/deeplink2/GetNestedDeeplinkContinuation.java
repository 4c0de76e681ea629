/*
 * Coroutine continuation for the suspending DeeplinkPathResolver.resolveDeeplinkPath. When
 * resumed, it saves the result and sets the top bit of label, then calls resolveDeeplinkPath again
 * with itself.
 */
package deeplink2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "my.beeline.hub.feature.deeplink.impl.domain.GetNestedDeeplinkUseCase", f = "GetNestedDeeplinkUseCase.kt", l = {18}, m = "execute")
public final class GetNestedDeeplinkContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DeeplinkPathResolver useCase;

    public GetNestedDeeplinkContinuation(DeeplinkPathResolver deeplinkPathResolver, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = deeplinkPathResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE has only the sign bit set, so OR-ing it leaves the other label bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.resolveDeeplinkPath(null, this);
    }
}
