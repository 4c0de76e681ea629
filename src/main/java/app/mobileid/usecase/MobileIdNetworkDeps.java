/*
 * Pairs a Router, stored as httpClient, with a ScreenProvider, stored as preferences, and does
 * nothing else with them.
 */
package app.mobileid.usecase;

import navigation4.Router;

import app.pin.create.ScreenProvider;

public final class MobileIdNetworkDeps {
    public final Router httpClient;
    public final ScreenProvider preferences;

    public MobileIdNetworkDeps(Router router, ScreenProvider screenProvider) {
        this.httpClient = router;
        this.preferences = screenProvider;
    }
}
