/*
 * Holds a Router and an AnalyticsProvider; the provider is exposed through the final field named
 * backend.
 */
package settings2;

import navigation4.Router;

import app.di30.AnalyticsProvider;

public final class SettingsStore {
    public final Router store;
    public final AnalyticsProvider backend;

    public SettingsStore(Router store, AnalyticsProvider analyticsProvider) {
        this.store = store;
        this.backend = analyticsProvider;
    }
}
