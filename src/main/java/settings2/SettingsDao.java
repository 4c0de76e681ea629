/*
 * Wraps a DaoProvider, set once at construction and exposed as the final field source.
 */
package settings2;

import navigation4.Router;

import di.DaoProvider;

public final class SettingsDao {
    public final DaoProvider source;

    public SettingsDao(Router store, DaoProvider daoProvider) {
        this.source = daoProvider;
    }
}
