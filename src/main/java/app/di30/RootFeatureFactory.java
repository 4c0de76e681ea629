/*
 * Creates a RootDeeplinkScreen from a single String argument.
 */
package app.di30;

import my.beeline.hub.feature.root.impl.RootDeeplinkScreen;

public interface RootFeatureFactory {
    RootDeeplinkScreen createRootFeature(String str);
}
