/*
 * Immutable holder that keeps preferences, eventBus and navigator together in final fields. The
 * constructor takes them as preferences, eventBus, navigator, the reverse of the field order.
 */
package app.di21;

import app.config3.OdpSettings;

import app.device3.TokenProvider;

import my.beeline.hub.data.preferences.Preferences;

public final class ServiceBundle {
    public final TokenProvider navigator;
    public final OdpSettings eventBus;
    public final Preferences preferences;

    public ServiceBundle(Preferences preferences, OdpSettings eventBus, TokenProvider navigator) {
        this.navigator = navigator;
        this.eventBus = eventBus;
        this.preferences = preferences;
    }
}
