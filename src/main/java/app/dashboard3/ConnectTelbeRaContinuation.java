/*
 * Holds the state for resuming AddTvOfferUseCase.connect after it suspends; invokeSuspend stores
 * the incoming result and calls connect again with this object as continuation.
 */
package app.dashboard3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.domain.ConnectTelbeRaUseCase", f = "ConnectTelbeRaUseCase.kt", l = {10}, m = "execute")
public final class ConnectTelbeRaContinuation extends ContinuationImpl {
    public Object result;
    public final AddTvOfferUseCase useCase;
    public int label;

    public ConnectTelbeRaContinuation(AddTvOfferUseCase addTvOfferUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = addTvOfferUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Connect returns either its final value or the coroutine suspension marker, and that
        // value is passed straight back to whoever resumed this object.
        return this.useCase.connect(null, this);
    }
}
