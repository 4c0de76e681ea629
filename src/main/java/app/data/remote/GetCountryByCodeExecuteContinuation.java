/*
 * Keeps the resume state for a suspended GetCountryByCodeUseCase.execute call. On resumption,
 * invokeSuspend stores the delivered value and calls execute again with this object, which carries
 * the label and result.
 */
package app.data.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.b2broaming.domain.GetCountryByCodeUseCase", f = "GetCountryByCodeUseCase.kt", l = {16}, m = "execute")
public final class GetCountryByCodeExecuteContinuation extends ContinuationImpl {
    public int label;
    public final GetCountryByCodeUseCase useCase;
    public Object result;

    public GetCountryByCodeExecuteContinuation(GetCountryByCodeUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // null goes in the first argument slot. This object goes in the continuation slot, so
        // execute reads its saved state from these fields.
        return useCase.execute(null, this);
    }
}
