/*
 * Builds a RootDeeplinkScreen from the url in the root arguments, passing null as its second
 * argument.
 */
package notification.di;

import navigation.RootFeatureFactory;

import my.beeline.hub.feature.root.impl.RootDeeplinkScreen;

public final class RootComponentFactory implements RootFeatureFactory {

    public RootComponentFactory() {
    }

    @Override
    public RootDeeplinkScreen create(RootFeatureFactory.Args rootArgs) {
        return new RootDeeplinkScreen(rootArgs.getUrl(), null);
    }
}
