/*
 * Holds the suspended state for NotificationsInteractor.loadNotifications, with L$0 keeping a
 * NotificationCategoryMapper across the suspension. When resumed, invokeSuspend stores the result,
 * sets the sign bit of label and calls loadNotifications again with this object, so that it
 * continues from the saved label.
 */
package notification.di;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import notifications.format.NotificationCategoryMapper;

@DebugMetadata(c = "my.beeline.hub.menu.chat.di.NotificationInteractor", f = "NotificationInteractor.kt", l = 17, m = "getNotifications")
public final class GetNotificationsContinuation extends ContinuationImpl {
    public NotificationCategoryMapper L$0;
    public int label;
    public Object result;
    public final NotificationsInteractor this$0;

    public GetNotificationsContinuation(NotificationsInteractor $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadNotifications(0L, 0, 0, this);
    }
}
