/*
 * Continuation for DeeplinkInteractor.resolvePath. When resumed, it stores the incoming result and
 * flags label with the sign bit, then calls resolvePath again with itself as the continuation.
 */
package deeplink2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "my.beeline.hub.feature.deeplink.impl.domain.HandleDeeplinkUseCase", f = "HandleDeeplinkUseCase.kt", l = {138}, m = "resolveNestedUrl")
public final class ResolveNestedUrlContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DeeplinkInteractor useCase;

    public ResolveNestedUrlContinuation(DeeplinkInteractor deeplinkInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = deeplinkInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.resolvePath(null, this);
    }
}
