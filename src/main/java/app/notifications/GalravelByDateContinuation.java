package app.notifications;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps GetGalravelByDateUseCase.execute() state across its single suspension point between
 * the first call and the resumed one.
 */
@DebugMetadata(c = "my.beeline.hub.feature.dorleren.domain.GetGalravelByDateUseCase", f = "GetGalravelByDateUseCase.kt", l = {16}, m = "execute")
public final class GalravelByDateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GetGalravelByDateUseCase useCase;

    public GalravelByDateContinuation(GetGalravelByDateUseCase getGalravelByDateUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = getGalravelByDateUseCase;
    }

    @Override // coroutine.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption of the suspended execute()
        this.label |= Integer.MIN_VALUE;
        // On resumption the first argument is null, so execute() must rely on this continuation's
        // stored state rather than that argument.
        return this.useCase.execute(null, this);
    }
}
