/*
 * Startup hook that keeps an AnalyticsTracker in a public field; its start method performs no
 * work.
 */
package app.init;

import app.analytics3.AnalyticsTracker;
import startup.Startable;

public final class StorageInitializer implements Startable {
    public final AnalyticsTracker store;

    public StorageInitializer(AnalyticsTracker store) {
        this.store = store;
    }

    @Override
    public void start() {
    }
}
