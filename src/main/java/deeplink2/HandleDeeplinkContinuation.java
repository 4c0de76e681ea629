/*
 * Coroutine continuation for DeeplinkInteractor.handleRouteAction. It stores the resumed result
 * and flags label, then re-enters handleRouteAction with null arguments and itself as the
 * continuation.
 */
package deeplink2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "my.beeline.hub.feature.deeplink.impl.domain.HandleDeeplinkUseCase", f = "HandleDeeplinkUseCase.kt", l = {58, 68, 86}, m = "handleDeeplink")
public final class HandleDeeplinkContinuation extends ContinuationImpl {
    // This class never writes index, pendingUrls or results. They only exist on this object so
    // their values live on across suspension.
    public int index;
    public int label;
    public Object[] pendingUrls;
    public Object result;
    public Object[] results;
    public final DeeplinkInteractor useCase;

    public HandleDeeplinkContinuation(DeeplinkInteractor deeplinkInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = deeplinkInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.handleRouteAction(null, null, this);
    }
}
