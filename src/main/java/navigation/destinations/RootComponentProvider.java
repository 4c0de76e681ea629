/*
 * Supplies the root activity screen component through getRootComponent().
 */
package navigation.destinations;

import my.beeline.hub.feature.root.impl.RootActivityScreen;

public interface RootComponentProvider {
    RootActivityScreen getRootComponent();
}
