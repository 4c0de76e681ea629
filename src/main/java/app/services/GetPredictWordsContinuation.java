/*
 * Coroutine frame for a suspending word prediction. It saves the resumed result, marks its label
 * as resumed and calls the predictor's predictWords again with itself as the continuation.
 */
package app.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.interactors.GetPredictWordInteractor",
        f        = "GetPredictWordInteractor.kt",
        l        = {19},
        m        = "getPredictWords")
public final class GetPredictWordsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WordPredictor predictor;

    public GetPredictWordsContinuation(final WordPredictor predictor, final Continuation completion) {
        super(completion);
        this.predictor = predictor;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        int oldLabel = this.label;
        // The sign bit flags a resumption, and the low bits keep the step reached before
        // suspending.
        this.label = oldLabel | Integer.MIN_VALUE;
        return this.predictor.predictWords(null, this);
    }
}
