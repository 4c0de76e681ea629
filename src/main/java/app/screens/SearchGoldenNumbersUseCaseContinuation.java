/*
 * Saves the progress of SearchGoldenNumbersUseCase.execute across a suspension. When resumed, it
 * stores the result, marks the label and calls execute again with itself, so execute can continue
 * from the saved point.
 */
package app.screens;

import my.beeline.hub.feature.buynumber.numbers.SearchGoldenNumbersUseCase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "my.beeline.hub.feature.buynumber.numbers.SearchGoldenNumbersUseCase", f = "SearchGoldenNumbersUseCase.kt", l = {12}, m = "execute")
public final class SearchGoldenNumbersUseCaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final SearchGoldenNumbersUseCase useCase;

    public SearchGoldenNumbersUseCaseContinuation(SearchGoldenNumbersUseCase useCase, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as resumed before re-entering execute.
        this.label |= Integer.MIN_VALUE;
        // Both parameters are passed as null, and whatever execute returns goes back to the caller
        // of invokeSuspend unchanged.
        return this.useCase.execute(null, null, this);
    }
}
