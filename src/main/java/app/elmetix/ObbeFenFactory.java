package app.elmetix;

import fixordersapi.ConfigRepository;
import obbefen.ui.ObbeFenNavigation;
import my.beeline.hub.feature.elmetix.api.ObbeFenArgs;

/**
 * Implements ConfigRepository by building a new ObbeFenNavigation around the given
 * args on every call.
 */
public final class ObbeFenFactory implements ConfigRepository {
    @Override
    public ObbeFenNavigation create(ObbeFenArgs obbeFenArgs) {
        return new ObbeFenNavigation(obbeFenArgs);
    }
}
