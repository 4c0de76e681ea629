/*
 * Holds the suspended state of StoriesInteractor.getStoriesByCategoryType. When resumed, it
 * records the incoming value and the sign bit of label, then calls that method again with itself
 * as the continuation.
 */
package stories.interactors;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.ui.stories.interactors.StoriesInteractor", f = "StoriesInteractor.kt", l = 61, m = "getStoriesByCategoryType")
public final class StoryCategoryContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final StoriesInteractor interactor;

    public StoryCategoryContinuation(StoriesInteractor storiesInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.interactor = storiesInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.interactor.getStoriesByCategoryType(null, this);
    }
}
