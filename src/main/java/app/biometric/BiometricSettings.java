/*
 * Pairs an availability checker with preferences; it has no methods, so callers read the two
 * public fields directly.
 */
package app.biometric;

import my.beeline.hub.data.preferences.Preferences;

public final class BiometricSettings {

    public final BiometricAvailability checker;
    public final Preferences preferences;

    public BiometricSettings(BiometricAvailability checker, Preferences preferences) {
        this.checker = checker;
        this.preferences = preferences;
    }

}
