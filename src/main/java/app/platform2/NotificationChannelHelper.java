/*
 * Turns on badges for a notification channel; this must run before the channel is registered.
 */
package app.platform2;

import android.app.NotificationChannel;

public final class NotificationChannelHelper {
    public static final void enableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }
}
