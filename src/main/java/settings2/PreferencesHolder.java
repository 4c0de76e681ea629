/*
 * Immutable pairing of a Preferences instance with a LocalizationCache, held in the field named
 * clock.
 */
package settings2;

import my.beeline.hub.data.preferences.Preferences;

import localization.LocalizationCache;

public final class PreferencesHolder {
    public final Preferences preferences;
    public final LocalizationCache clock;

    public PreferencesHolder(LocalizationCache localizationCache, Preferences preferences) {
        this.preferences = preferences;
        this.clock = localizationCache;
    }
}
