/*
 * Holds the suspended state of StoriesInteractor.updateWatchedStory, including an Iterator kept
 * across its suspension point. When resumed, it stores the incoming value and calls
 * updateWatchedStory again with itself.
 */
package stories.interactors;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Iterator;

@DebugMetadata(c = "my.beeline.hub.ui.stories.interactors.StoriesInteractor", f = "StoriesInteractor.kt", l = 69, m = "updateWatchedStory")
public final class MarkWatchedContinuation extends ContinuationImpl {
    public Object item;

    public int label;

    public final StoriesInteractor interactor;

    public Iterator iterator;

    public MarkWatchedContinuation(StoriesInteractor storiesInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.interactor = storiesInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes into the field named item, which this class uses the way the
        // others use result.
        this.item = obj;
        // Sets the sign bit of label, then re-enters updateWatchedStory with a null first argument
        // and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        Object result = this.interactor.updateWatchedStory(null, this);
        return result;
    }
}
