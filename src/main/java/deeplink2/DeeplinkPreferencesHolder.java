/*
 * Wraps one Preferences instance in a final field for use by the deeplink code.
 */
package deeplink2;

import my.beeline.hub.data.preferences.Preferences;

public final class DeeplinkPreferencesHolder {

    public final Preferences preferences;

    public DeeplinkPreferencesHolder(Preferences preferences) {
        this.preferences = preferences;
    }
}
