/*
 * Resumption object for the suspending AllGeolocationsUseCase.execute call. When the coroutine is
 * resumed, invokeSuspend stores the incoming result and calls execute again with this
 * continuation, so execute can continue its state machine from the saved label.
 */
package app.feature.geolocation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.geolocation.domain.AllGeolocationsUseCase", f = "AllGeolocationsUseCase.kt", l = {16}, m = "execute")
public final class ExecuteContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AllGeolocationsUseCase useCase;

    public ExecuteContinuation(AllGeolocationsUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, following the Kotlin coroutine convention, so that execute
        // sees it is being re-entered with this continuation rather than called fresh; execute is
        // then called with null as its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(null, this);
    }
}
