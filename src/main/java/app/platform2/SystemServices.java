/*
 * Helpers for writing audio with a timestamp and for getting the notification manager from a
 * messaging service.
 */
package app.platform2;

import android.app.NotificationManager;
import android.media.AudioTrack;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.nio.ByteBuffer;

public final class SystemServices {
    /**
     * Returns the number of bytes written or a negative error code; the write mode is fixed at 1.
     */
    public static final int writeAudioBuffer(AudioTrack audioTrack, ByteBuffer byteBuffer, int sizeInBytes, long timestamp) {
        return audioTrack.write(byteBuffer, sizeInBytes, 1, timestamp);
    }

    public static final Object getNotificationManager(FirebaseMessagingService firebaseMessagingService) {
        return firebaseMessagingService.getSystemService(NotificationManager.class);
    }
}
