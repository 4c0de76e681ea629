/*
 * Combines four inherited callback interfaces with audio and video renderer callbacks declared
 * here, so one implementer receives format changes, decoder setup and release, codec and sink
 * errors, dropped frames and underruns. Beyond these callbacks, setPlayer takes the player
 * together with a Looper, addListener registers an AnalyticsCallback, and release is declared
 * alongside them.
 */
package player.analytics2;

import android.os.Looper;

/**
 * A listener for generated playback analytics events.
 */
public interface PlaybackEventListener extends g3.v_2.c_2, androidx.media3.exoplayer.source.i_2, B3.c_2.a_2,
        androidx.media3.exoplayer.drm.a_2 {
    void onAudioInputFormatChanged(androidx.media3.common.a_2 format, p3.f_2 reuseEvaluation);

    void updateMediaPeriodQueueInfo(com.google.common.collect.m_2 queue,
            androidx.media3.exoplayer.source.h_2.b_2 readingPeriod);

    void onAudioSinkError(Exception error);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

    void onAudioCodecError(Exception error);

    void onAudioTrackInitialized(r3.i_2 config);

    void onRenderedFirstFrame(long renderTimeMs, Object output);

    void onAudioEnabled(p3.e_2 decoderCounters);

    void onAudioDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);

    /**
     * Reports a dropped frame count with an elapsed time in milliseconds.
     */
    void onDroppedFrames(int droppedFrameCount, long elapsedMs);

    void onAudioTrackReleased(r3.i_2 config);

    void onAudioDisabled(p3.e_2 decoderCounters);

    void onAudioUnderrun(long bufferSizeMs, long elapsedSinceLastFeedMs, int bufferSize);

    void onVideoEnabled(p3.e_2 decoderCounters);

    void onRendererEvent(int rendererIndex, int state, boolean flag);

    void onVideoFrameProcessingOffset(int frameCount, long totalProcessingOffsetUs);

    void onAudioDecoderReleased(String decoderName);

    void setPlayer(androidx.media3.exoplayer.d_2 player, Looper looper);

    void addListener(AnalyticsCallback listener);

    void release();

    void onVideoCodecError(Exception error);

    void onVideoDecoderReleased(String decoderName);

    void onVideoDisabled(p3.e_2 decoderCounters);

    void onVideoInputFormatChanged(androidx.media3.common.a_2 format, p3.f_2 reuseEvaluation);

    void onVideoDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);
}
