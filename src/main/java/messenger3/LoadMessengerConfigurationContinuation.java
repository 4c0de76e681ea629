/*
 * Suspension state for LoadMessengerConfigurationUseCase.execute, which takes no argument besides
 * its continuation. invokeSuspend records what the awaited call produced and re-enters execute
 * with this same object.
 */
package messenger3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import my.beeline.hub.feature.messenger.domain.LoadMessengerConfigurationUseCase;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of LoadMessengerConfigurationUseCase.execute
@DebugMetadata(c = "my.beeline.hub.feature.messenger.domain.LoadMessengerConfigurationUseCase", f = "LoadMessengerConfigurationUseCase.kt", l = 20, m = "execute")
public final class LoadMessengerConfigurationContinuation extends ContinuationImpl {
    public int label;
    /**
     * Outcome of the awaited call, either a value or a failure, stored before re-entry so that
     * execute can pick it up.
     */
    public Object result;
    public final LoadMessengerConfigurationUseCase this$0;

    public LoadMessengerConfigurationContinuation(LoadMessengerConfigurationUseCase loadMessengerConfigurationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loadMessengerConfigurationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
