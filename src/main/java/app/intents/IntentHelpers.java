/*
 * Gathers three one-line platform helpers: registering the eSIM download receiver, building a
 * foreground-service PendingIntent for the music service, and formatting a date-time as ISO text.
 */
package app.intents;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.player.service.MusicService;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public final class IntentHelpers {
    public static void registerReceiver(
            Context context,
            EsimDownloadReceiver receiver,
            IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static PendingIntent createForegroundServiceIntent(
            MusicService context,
            Intent intent,
            int flags) {
        // Request code 0 is fixed, so intents that differ only in extras map to one PendingIntent,
        // and the flags decide whether an existing one is reused or updated.
        return PendingIntent.getForegroundService(context, 0, intent, flags);
    }

    public static String formatIsoDateTime(ZonedDateTime dateTime) {
        // ISO_DATE_TIME writes the offset and, for a region zone, the zone id in brackets.
        return dateTime.format(DateTimeFormatter.ISO_DATE_TIME);
    }
}
