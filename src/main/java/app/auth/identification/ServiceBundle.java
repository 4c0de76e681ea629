/*
 * Groups an IdentificationApi, a TokenProvider, a DeviceInfoProvider and Preferences into one
 * holder whose public final fields are set once by the constructor.
 */
package app.auth.identification;

import app.device3.TokenProvider;
import app.device2.DeviceInfoProvider;
import my.beeline.hub.data.preferences.Preferences;

public final class ServiceBundle {
    public final IdentificationApi factory;
    public final Preferences preferences;
    public final DeviceInfoProvider tracker;
    public final TokenProvider store;

    /**
     * The argument order differs from the field order, so callers must pass the token provider
     * second.
     */
    public ServiceBundle(IdentificationApi factory, TokenProvider store, DeviceInfoProvider tracker, Preferences preferences) {
        this.factory = factory;
        this.store = store;
        this.tracker = tracker;
        this.preferences = preferences;
    }
}
