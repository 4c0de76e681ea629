/*
 * Pairs biometric availability checks with preferences so both pass as one dependency.
 */
package mobileid.usertype;

import app.biometric.BiometricAvailability;

import my.beeline.hub.data.preferences.Preferences;

public final class ApiAndPreferences {
    public final BiometricAvailability api;
    public final Preferences preferences;

    public ApiAndPreferences(BiometricAvailability api, Preferences preferences) {
        this.api = api;
        this.preferences = preferences;
    }
}
