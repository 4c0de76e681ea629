/*
 * Receives playback start, stop and error events, each carrying the analytics parameters for that
 * playback.
 */
package app.domain.api;

import app.model2.PlayAnalyticsParams;

public interface PlayerListener {
    void onPlaybackStarted(PlayAnalyticsParams params);
    void onPlaybackStopped(PlayAnalyticsParams params);
    void onError(PlayAnalyticsParams params);
}
