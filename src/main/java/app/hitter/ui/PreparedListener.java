/*
 * Once the MediaPlayer is prepared, starts playback, reports a duration capped at 30 seconds, and
 * launches ScheduleReleaseJob with that duration, the player holder and the ready callback. The
 * launched Job is stored on the HitterAudioPlayerImpl so it can be reached later. Each prepare
 * overwrites the previous reference.
 */
package app.hitter.ui;

import app.ui2.PlaybackFinishedCallback;

import callbacks.DurationCallback;

import coroutines.B2BDetalizationStore;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final DurationCallback durationCallback;
    public final HitterAudioPlayerImpl scopeHolder;
    public final PlaybackFinishedCallback readyCallback;

    public PreparedListener(DurationCallback durationCallback, HitterAudioPlayerImpl hitterAudioPlayer, PlaybackFinishedCallback playbackFinishedCallback) {
        this.durationCallback = durationCallback;
        this.scopeHolder = hitterAudioPlayer;
        this.readyCallback = playbackFinishedCallback;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        // The reported duration is capped at 30 seconds.
        long jMin = Math.min(mediaPlayer.getDuration(), 30000L);
        durationCallback.invoke(Long.valueOf(jMin));
        // Null context and start arguments let launch fall back to its defaults.
        this.scopeHolder.currentJob = BuildersKt.launch$default(B2BDetalizationStore.a(Dispatchers.a), null, null, new ScheduleReleaseJob(jMin, this.scopeHolder, this.readyCallback, null), 3, null);
    }
}
