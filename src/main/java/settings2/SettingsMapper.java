/*
 * Pairs a Router with a StateHolder; both are final fields assigned once by the constructor.
 */
package settings2;

import navigation4.Router;

import newsfeed.StateHolder;

public final class SettingsMapper {
    public final Router store;
    public final StateHolder converter;

    public SettingsMapper(Router store, StateHolder stateHolder) {
        this.store = store;
        this.converter = stateHolder;
    }
}
