package elmetix;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import mf.c_2;

/**
 * Continuation object for the suspend getTopics; it carries the resume label and the last result
 * between suspension points.
 */
@DebugMetadata(c = "my.beeline.hub.feature.elmetix.data.DefaultObbeFenRepository", f = "ObbeFenRepository.kt", l = {42}, m = "getTopics")
public final class GetTopicsContinuation extends c_2 {
    public final DefaultObbeFenRepository repository;
    public int label;
    public Object result;

    public GetTopicsContinuation(DefaultObbeFenRepository repository, c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored first so getTopics can read the resumed value once it re-enters.
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.getTopics(null, this);
    }
}
