package mobileid.usertype;

import security.BackgroundDurationTracker;

/**
 * Single-field wrapper giving the background duration tracker its own type.
 */
public final class DurationTrackerHolder {
    public final BackgroundDurationTracker tracker;

    public DurationTrackerHolder(BackgroundDurationTracker tracker) {
        this.tracker = tracker;
    }
}
