/*
 * Wraps a single TrackQueueManager, which is stored once and exposed as a final field.
 */
package app.radio.stations;

import playback.TrackQueueManager;

public final class StationSourceHolder {
    public final TrackQueueManager station;

    public StationSourceHolder(TrackQueueManager station) {
        this.station = station;
    }
}
