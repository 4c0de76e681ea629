/*
 * Holds a Router and a MainUiProvider as final fields set once at construction.
 */
package settings2;

import navigation4.Router;

import app.di30.MainUiProvider;

public final class SettingsApi2 {
    public final Router store;
    public final MainUiProvider api;

    public SettingsApi2(Router store, MainUiProvider mainUiProvider) {
        this.store = store;
        this.api = mainUiProvider;
    }
}
