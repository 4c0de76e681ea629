package app.data.source2;

import settings.content.SettingsScreen;

/**
 * Supplies the current SettingsScreen value to whoever reads it.
 */
public interface SettingsScreenSource {
    SettingsScreen getValue();
}
