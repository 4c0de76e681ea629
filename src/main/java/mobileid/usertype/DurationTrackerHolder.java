/*
 * Wraps a SessionExpiredHolder so it can be injected as its own dependency type.
 */
package mobileid.usertype;

import my.beeline.hub.session.SessionExpiredHolder;

public final class DurationTrackerHolder {
    public final SessionExpiredHolder tracker;

    public DurationTrackerHolder(SessionExpiredHolder tracker) {
        this.tracker = tracker;
    }
}
