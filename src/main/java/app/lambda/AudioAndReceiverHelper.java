/*
 * Two static wrappers: one builds an AudioFocusRequest.Builder for a focus-gain value, the other
 * registers a broadcast receiver with the exported flag.
 */
package app.lambda;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;

import android.content.BroadcastReceiver;

public final class AudioAndReceiverHelper {
    /**
     * The builder starts from focusGain alone; callers set the rest before build.
     */
    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    // 2 = RECEIVER_EXPORTED
    public static void registerReceiverExported(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 2);
    }
}
