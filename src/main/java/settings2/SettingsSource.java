/*
 * Holds a Router and a TrackingProvider; the provider is exposed through the final field named
 * dataSource.
 */
package settings2;

import navigation4.Router;

import app.di30.TrackingProvider;

public final class SettingsSource {
    public final Router store;
    public final TrackingProvider dataSource;

    public SettingsSource(Router store, TrackingProvider trackingProvider) {
        this.store = store;
        this.dataSource = trackingProvider;
    }
}
