/*
 * Resumption frame for BaseSubscriberRepository.receiveProfile. Resuming it stores the result,
 * sets the top bit of label, and calls receiveProfile again with this same object.
 */
package subscriber.profile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import product.ProductItem;

@DebugMetadata(
        c = "kz.brivarix.hitter_data.repositories.subscriber.BaseSubscriberRepository",
        f = "BaseSubscriberRepository.kt",
        l = {18},
        m = "receiveProfile"
)
public final class ReceiveProfileContinuation extends ContinuationImpl {
    // Mutable slots that last as long as the frame, where receiveProfile can keep a repository and
    // a ProductItem between resumptions.
    public BaseSubscriberRepository currentRepository;
    public ProductItem    profileSource;

    public final BaseSubscriberRepository instance;
    public Object                  result;
    public int                     label;

    public ReceiveProfileContinuation(
            BaseSubscriberRepository instance,
            ContinuationImpl  completion

    ) {
        super(completion);
        this.instance = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result =  result;
        this.label |= 0x80000000;

        return instance.receiveProfile(this);
    }
}
