/*
 * Holds the paused state of a call to the mapper's resolve method, keeping its result and label so
 * that resolve can continue from this object.
 */
package actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.update.domain.DefaultCheckVersionUseCase", f = "DefaultCheckVersionUseCase.kt", l = 15, m = "execute")
public final class CheckVersionContinuation extends ContinuationImpl {

    public final ResultActionMapper useCase;
    public Object result;
    public int label;

    public CheckVersionContinuation(ResultActionMapper resultActionMapper, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = resultActionMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering resolve, which marks this object as resumed
        // rather than new.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.resolve(this);
    }
}
