/*
 * Turns off the launcher badge for a notification channel.
 */
package app.lambda;

import android.app.NotificationChannel;

public final class ChannelBadgeHelper {
    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }
}
