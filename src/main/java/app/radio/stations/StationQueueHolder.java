/*
 * Keeps one TrackQueueManager reference in a final field that is set by the constructor.
 */
package app.radio.stations;

import playback.TrackQueueManager;

public final class StationQueueHolder {
    public final TrackQueueManager station;

    public StationQueueHolder(TrackQueueManager station) {
        this.station = station;
    }
}
