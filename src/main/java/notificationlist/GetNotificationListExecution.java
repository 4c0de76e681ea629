/*
 * Holds the suspension state for GetNotificationListUseCase.execute. invokeSuspend stores the
 * resumed value in result, sets the sign bit of label, then calls execute again with this object
 * as the continuation. It returns whatever execute returns.
 */
package notificationlist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import my.beeline.hub.feature.messenger.ui.notificationlist.domain.GetNotificationListUseCase;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * CONTINUATION FOR execute()
 */
@DebugMetadata(
        c = "my.beeline.hub.feature.messenger.ui.notificationlist.domain.GetNotificationListUseCase",
        f = "GetNotificationListUseCase.kt",
        l = {22},
        m = "execute"
)
public final class GetNotificationListExecution extends ContinuationImpl {
    public final GetNotificationListUseCase useCase;



    // Only the sign bit changes on resumption; the lower bits stay. For example, 1 |
    // Integer.MIN_VALUE = -2147483647.
    public int label;
    public Object result;

    public GetNotificationListExecution(GetNotificationListUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;

        // Вызываем execute с this как continuation
        return useCase.execute(this);
    }
}
