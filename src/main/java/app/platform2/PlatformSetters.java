/*
 * Thin wrappers over single platform calls for vibration, audio routing, text layout direction and
 * view-structure state.
 */
package app.platform2;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.os.Vibrator;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.view.ViewStructure;

public final class PlatformSetters {
    /**
     * Returned as Object; null when the system has no Vibrator service.
     */
    public static final Object getVibrator(Context context) {
        return context.getSystemService(Vibrator.class);
    }

    /**
     * Passing null clears a previously set preferred device.
     */
    public static final void setPreferredAudioDevice(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }

    public static final void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }

    /**
     * Marks the structure node as not enabled.
     */
    public static final void setStructureDisabled(ViewStructure viewStructure) {
        viewStructure.setEnabled(false);
    }
}
