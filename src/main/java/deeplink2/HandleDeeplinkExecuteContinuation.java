/*
 * Continuation for the suspending DeeplinkInteractor.execute. On resume it keeps the result, sets
 * the top bit of label, and calls execute again with a null argument and this continuation.
 */
package deeplink2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "my.beeline.hub.feature.deeplink.impl.domain.HandleDeeplinkUseCase", f = "HandleDeeplinkUseCase.kt", l = {34, 37, 40}, m = "execute")
public final class HandleDeeplinkExecuteContinuation extends ContinuationImpl {
    // This class never assigns url; the field keeps a value on the continuation object between
    // suspensions.
    public String url;
    public int label;
    public Object result;
    public final DeeplinkInteractor useCase;

    public HandleDeeplinkExecuteContinuation(DeeplinkInteractor deeplinkInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = deeplinkInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(null, this);
    }
}
