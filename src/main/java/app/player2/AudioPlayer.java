package app.player2;

import app.callbacks3.MultiActionFunction;

import app.ui2.ActionLambda;

import buynumber.result.ClickLambda;

public interface AudioPlayer {
    boolean isPlaying();

    void pause();

    /**
     * Starts playback of source and hands the implementation three callbacks.
     */
    void play(String source, MultiActionFunction multiActionFunction, ActionLambda actionLambda, ClickLambda clickLambda);

    long position();

    void release();
}
