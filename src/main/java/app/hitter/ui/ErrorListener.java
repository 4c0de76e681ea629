/*
 * On a playback error, releases the captured MediaPlayer and runs the error callback, ignoring
 * both error codes. Returning true marks the error as handled, so Android does not then call the
 * player's completion listener.
 */
package app.hitter.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final Function0<Unit> onError;
    public final MediaPlayer player;

    public ErrorListener(MediaPlayer mediaPlayer, Function0<Unit> clickLambda) {
        this.player = mediaPlayer;
        this.onError = clickLambda;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        this.player.release();
        this.onError.invoke();
        return true;
    }
}
