/*
 * Supplies the root screen for navigation: each call returns a new RootActivityScreen built with
 * false and the CheckPin deeplink.
 */
package my.beeline.hub.feature.root.impl;

import navigation.destinations.RootComponentProvider;

public final class RootDeeplinkProvider implements RootComponentProvider {
    @Override // navigation.destinations.RootComponentProvider
    public final RootActivityScreen getRootComponent() {
        return new RootActivityScreen(false, RootDeeplink.CheckPin.INSTANCE);
    }
}
