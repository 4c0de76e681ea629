/*
 * Holds a Router and a ComponentProvider as final fields, both fixed once the constructor returns.
 */
package settings2;

import navigation4.Router;

import app.di30.ComponentProvider;

public final class SettingsSession {
    public final Router store;
    public final ComponentProvider cache;

    public SettingsSession(Router store, ComponentProvider componentProvider) {
        this.store = store;
        this.cache = componentProvider;
    }
}
