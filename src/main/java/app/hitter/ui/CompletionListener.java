/*
 * When playback finishes, releases the MediaPlayer captured at construction and then runs the
 * finished callback; the player handed to onCompletion is ignored in favour of the stored one.
 */
package app.hitter.ui;

import app.ui2.PlaybackFinishedCallback;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlaybackFinishedCallback onFinished;
    public final MediaPlayer player;

    public CompletionListener(MediaPlayer mediaPlayer, PlaybackFinishedCallback playbackFinishedCallback) {
        this.player = mediaPlayer;
        this.onFinished = playbackFinishedCallback;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.player.release();
        this.onFinished.invoke();
    }
}
