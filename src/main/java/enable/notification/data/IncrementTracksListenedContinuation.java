/*
 * Continuation for BaseEnableNotificationRepository.incrementTracksListened. When resumed, it
 * stores the incoming result and calls that method again with itself as the continuation. L$0 and
 * I$0 are slots that this class itself never reads or writes.
 */
package enable.notification.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kz.brivarix.enable_notification.impl.data.BaseEnableNotificationRepository", f = "BaseEnableNotificationRepository.kt", l = {42}, m = "incrementTracksListened")
public final class IncrementTracksListenedContinuation extends ContinuationImpl {
    public BaseEnableNotificationRepository L$0;
    public int I$0;
    public int label;
    public Object result;
    public final /* synthetic */ BaseEnableNotificationRepository this$0;

    public IncrementTracksListenedContinuation(BaseEnableNotificationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the lower bits of label and sets its top bit, so a label of 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        // Passes 0 for the int argument and returns whatever the repository call returns.
        return this.this$0.incrementTracksListened(0, this);
    }

}
