/*
 * Holds a Router and a ServiceProvider as final fields assigned once in the constructor.
 */
package settings2;

import navigation4.Router;

import app.di30.ServiceProvider;

public final class SettingsRemote {
    public final Router store;
    public final ServiceProvider client;

    public SettingsRemote(Router store, ServiceProvider serviceProvider) {
        this.store = store;
        this.client = serviceProvider;
    }
}
