/*
 * Supplies a SettingsScreen value when asked.
 */
package app.data.source2;

import my.beeline.hub.navigation.SettingsScreen;

public interface SettingsScreenSource {
    SettingsScreen getValue();
}
