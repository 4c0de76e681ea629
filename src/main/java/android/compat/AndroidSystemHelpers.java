/*
 * Static pass-throughs to three Android calls: a permission check, an AudioTrack builder setting
 * and a system service lookup.
 */
package android.compat;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioTrack;

public final class AndroidSystemHelpers {
    public static int checkRecordAudioPermission(Context context) {
        return context.checkSelfPermission("android.permission.RECORD_AUDIO");
    }

    public static AudioTrack.Builder withStreamTransferMode(AudioTrack.Builder builder) {
        return builder.setTransferMode(1);
    }

    /**
     * Returns Object, so callers must cast, and getSystemService may return null.
     */
    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }
}
