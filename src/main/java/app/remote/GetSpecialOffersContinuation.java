/*
 * Holds the suspended state of GetAgnosticSpecialOffersUseCase.execute. When resumed,
 * invokeSuspend records the result, marks label and calls execute again with this object, which
 * carries both.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.agnostic.domain.GetAgnosticSpecialOffersUseCase", f = "GetAgnosticSpecialOffersUseCase.kt", l = 14, m = "execute")
public final class GetSpecialOffersContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final GetAgnosticSpecialOffersUseCase useCase;

    public GetSpecialOffersContinuation(
        GetAgnosticSpecialOffersUseCase useCase,
        ContinuationImpl completion
    ) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        // Setting the sign bit lets execute tell that it is being resumed with this continuation
        // rather than called afresh.
        label |= 0x80000000;

        return useCase.execute(null, this);

    }

}
