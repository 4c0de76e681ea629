/*
 * Sets a notification channel's light color to red; like other channel settings, it must be set
 * before the channel is created with NotificationManager.
 */
package app.service.compat;

import android.app.NotificationChannel;
import android.graphics.Color;

public final class NotificationChannelHelper {
    public static void setRedLightColor(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
    }
}
