/*
 * Holds the suspended state of StoriesInteractor.getStories. When resumed, it stores the incoming
 * value and calls getStories again with itself as the continuation, so the saved label and fields
 * carry the call forward.
 */
package stories.interactors;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.ui.stories.interactors.StoriesInteractor", f = "StoriesInteractor.kt", l = {22, 23}, m = "getStories")
public final class CategoriesContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final StoriesInteractor interactor;

    public String savedString;

    public CategoriesContinuation(StoriesInteractor storiesInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.interactor = storiesInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering getStories. The null first argument goes
        // with this object, which holds the state kept between suspensions.
        this.label |= Integer.MIN_VALUE;
        Object stories = this.interactor.getStories(null, this);
        return stories;
    }
}
