/*
 * Adds no members to SettingsBase; it is the type that AppComponent.getSettings returns.
 */
package app.config4;

import core.SettingsBase;

public interface AppSettings extends SettingsBase {
}
