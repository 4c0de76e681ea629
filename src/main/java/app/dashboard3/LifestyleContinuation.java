/*
 * Resumption state for LifestyleCategoriesUseCase.loadCategories: when the awaited work completes,
 * invokeSuspend records its outcome in result, flags label, and calls loadCategories again with
 * this object as its only argument.
 */
package app.dashboard3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.domain.LifestyleUseCase", f = "LifestyleUseCase.kt", l = {14}, m = "execute")
public final class LifestyleContinuation extends ContinuationImpl {
    public Object result;
    public final LifestyleCategoriesUseCase useCase;
    public int label;

    public LifestyleContinuation(LifestyleCategoriesUseCase lifestyleCategoriesUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = lifestyleCategoriesUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label is ORed, not assigned, so the state number in its lower bits is kept while the
        // sign bit is set.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadCategories(this);
    }
}
