/*
 * Abstracts audio playback: start a source with callbacks and an error handler, query state and
 * position, pause, release.
 */
package app.player2;

import app.callbacks3.MultiActionFunction;

import app.ui2.ActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AudioPlayer {
    boolean isPlaying();

    void pause();

    void play(String source, MultiActionFunction multiActionFunction, ActionLambda actionLambda, Function0<Unit> onError);

    long position();

    void release();
}
