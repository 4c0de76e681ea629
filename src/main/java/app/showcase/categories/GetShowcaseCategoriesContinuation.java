/*
 * Holds the state of one suspended GetShowcaseCategoriesUseCase.execute call: the value it resumes
 * with, the label of its suspension point and the use case itself. On resumption, invokeSuspend
 * saves the result and calls execute again with this continuation, returning whatever execute
 * returns.
 */
package app.showcase.categories;

import my.beeline.hub.ui.showcase.domain.GetShowcaseCategoriesUseCase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "my.beeline.hub.ui.showcase.domain.GetShowcaseCategoriesUseCase", f = "GetShowcaseCategoriesUseCase.kt", l = 13, m = "execute")
public final class GetShowcaseCategoriesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final GetShowcaseCategoriesUseCase useCase;

    public GetShowcaseCategoriesContinuation(GetShowcaseCategoriesUseCase useCase, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(this);
    }
}
