/*
 * Wrappers for an immutable foreground-service PendingIntent and StrictMode unbuffered I/O
 * detection.
 */
package app.lambda;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.StrictMode;

import androidx.media3.session.MediaSessionService;

public final class PendingIntentHelper {
    // 67108864 = FLAG_IMMUTABLE
    public static PendingIntent foregroundServicePendingIntent(MediaSessionService service, int requestCode, Intent intent) {
        // The service acts as the context, so the intent starts a foreground service.
        return PendingIntent.getForegroundService(service, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Adds unbuffered I/O detection; the penalty comes from the builder's other settings.
     */
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
