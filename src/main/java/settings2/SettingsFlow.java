/*
 * Holds a Router and a DataSourceProvider as final fields, both fixed when the object is
 * constructed.
 */
package settings2;

import navigation4.Router;

import app.di30.DataSourceProvider;

public final class SettingsFlow {
    public final Router store;
    public final DataSourceProvider flow;

    public SettingsFlow(Router store, DataSourceProvider dataSourceProvider) {
        this.store = store;
        this.flow = dataSourceProvider;
    }
}
