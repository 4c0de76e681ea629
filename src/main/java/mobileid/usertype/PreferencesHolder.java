/*
 * Wraps Preferences so it can be injected under its own dependency type.
 */
package mobileid.usertype;

import my.beeline.hub.data.preferences.Preferences;

public final class PreferencesHolder {
    public final Preferences preferences;

    public PreferencesHolder(Preferences preferences) {
        this.preferences = preferences;
    }
}
