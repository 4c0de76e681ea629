/*
 * Builds the channel with fixed ID fcm_fallback_notification_channel using the caller's display
 * name.
 */
package app.lambda;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class FallbackChannelHelper {
    public static NotificationChannel createFallbackChannel(String name) {
        // Makes sound but does not peek.
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
