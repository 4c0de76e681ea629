/*
 * Resumption frame that keeps the repository, the latest result and the label; resuming it calls
 * receiveProfile again with this same object.
 */
package subscriber.profile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for MockSubscriberRepository.receiveProfile.
 */
@DebugMetadata(
        c = "kz.brivarix.hitter_data.repositories.subscriber.MockSubscriberRepository",
        f = "MockSubscriberRepository.kt",
        l = {19, 23, 33, 43, 53, 63, 73, 83, 87, 90},
        m = "receiveProfile"
)
public final class MockReceiveProfileContinuation extends ContinuationImpl {

    public final MockSubscriberRepository instance;
    public Object result;
    public int label;

    public MockReceiveProfileContinuation(MockSubscriberRepository instance, ContinuationImpl completion) {
        super(completion);
        this.instance = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result =  result;
        // Sets the top bit of label, leaving the lower bits intact, before handing this frame back
        // to receiveProfile.
        this.label  |= 0x80000000;
        return instance.receiveProfile(this);
    }
}
