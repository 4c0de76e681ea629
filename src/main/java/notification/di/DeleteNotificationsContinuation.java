/*
 * Holds the suspended state of NotificationsInteractor.deleteNotifications: when resumed,
 * invokeSuspend stores the result, sets the sign bit of label and calls deleteNotifications again
 * with this object, so that it continues from the saved label.
 */
package notification.di;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.menu.chat.di.NotificationInteractor", f = "NotificationInteractor.kt", l = 32, m = "deleteNotifications")
public final class DeleteNotificationsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NotificationsInteractor this$0;

    public DeleteNotificationsContinuation(NotificationsInteractor $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteNotifications(null, this);
    }
}
