/*
 * Coroutine frame for IdentificationUseCase.execute: it keeps the last resume result and the label
 * marking where execute suspended.
 */
package mnp.identification;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.mnp.identification.IdentificationUseCase", f = "IdentificationUseCase.kt", l = {18}, m = "execute")
public final class IdentificationExecuteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IdentificationUseCase useCase;

    public IdentificationExecuteContinuation(IdentificationUseCase useCase, Continuation continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspended call.
        this.label |= 0x80000000;
        // Calls execute again with this frame so it can resume from the stored label and result;
        // its return may be COROUTINE_SUSPENDED again.
        return this.useCase.execute(null, null, false, this);
    }
}
