/*
 * Startup hook whose constructor keeps only the AnalyticsTracker in a public field; its start
 * method performs no work.
 */
package app.init;

import android.app.Application;
import app.analytics3.AnalyticsTracker;
import startup.Startable;

public final class StoreInitializer implements Startable {
    public final AnalyticsTracker store;

    public StoreInitializer(Application application, AnalyticsTracker store) {
        this.store = store;
    }

    @Override
    public void start() {
    }
}
