/*
 * Wraps one Preferences instance so it can be passed around as a single dependency.
 */
package app.container;

import my.beeline.hub.data.preferences.Preferences;

public final class PreferencesHolder {

    public final Preferences preferences;

    public PreferencesHolder(Preferences preferences) {
        this.preferences = preferences;
    }
}
