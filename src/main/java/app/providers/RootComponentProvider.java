/*
 * Supplies the RootActivityScreen used as the root component.
 */
package app.providers;

import my.beeline.hub.feature.root.impl.RootActivityScreen;

public interface RootComponentProvider {
    RootActivityScreen provideRootComponent();
}
