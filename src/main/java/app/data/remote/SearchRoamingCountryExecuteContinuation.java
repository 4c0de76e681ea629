/*
 * Keeps the resume state for a suspended SearchRoamingCountryUseCase.execute call. When resumed,
 * invokeSuspend records the delivered value and re-enters execute with itself as the continuation,
 * so the saved label and result drive where execution continues.
 */
package app.data.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.b2broaming.domain.SearchRoamingCountryUseCase", f = "SearchRoamingCountryUseCase.kt", l = {16}, m = "execute")
public final class SearchRoamingCountryExecuteContinuation extends ContinuationImpl {
    public int label;
    public final SearchRoamingCountryUseCase useCase;
    public Object result;

    public SearchRoamingCountryExecuteContinuation(SearchRoamingCountryUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // null fills the first argument. The continuation argument is this object, so result must
        // be set before the call, as it is above.
        return useCase.execute(null, this);
    }
}
