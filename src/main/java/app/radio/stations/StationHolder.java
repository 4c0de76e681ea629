/*
 * Holds one TrackQueueManager reference, which is set once when the object is built.
 */
package app.radio.stations;

import playback.TrackQueueManager;

public final class StationHolder {
    public final TrackQueueManager station;

    public StationHolder(TrackQueueManager station) {
        this.station = station;
    }
}
