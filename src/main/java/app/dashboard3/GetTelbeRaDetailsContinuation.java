/*
 * Resumption state for TvOfferDetailsUseCase.fetchDetails; invokeSuspend saves the incoming
 * result, marks label, and re-enters fetchDetails with this object.
 */
package app.dashboard3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.domain.GetTelbeRaDetailsUseCase", f = "GetTelbeRaDetailsUseCase.kt", l = {12}, m = "execute")
public final class GetTelbeRaDetailsContinuation extends ContinuationImpl {
    public Object result;
    public final TvOfferDetailsUseCase useCase;
    public int label;

    public GetTelbeRaDetailsContinuation(TvOfferDetailsUseCase tvOfferDetailsUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = tvOfferDetailsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null and 0 fill the first two parameters on re-entry; the value returned, a result or
        // the suspension marker, goes back to the resumer.
        return this.useCase.fetchDetails(null, 0, this);
    }
}
