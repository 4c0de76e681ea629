/*
 * Builds a notification channel and registers the download-complete receiver, each handing a fixed
 * integer to the platform call as importance or registration flags.
 */
package download;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.IntentFilter;

public final class ChannelUtils {
    public static NotificationChannel createNotificationChannel(String channelId, String channelName) {
        return new NotificationChannel(channelId, channelName, 4);
    }

    public static void registerReceiverCompat(Context context, DownloadCompleteReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }
}
