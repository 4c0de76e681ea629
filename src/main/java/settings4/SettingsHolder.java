/*
 * Holds a LocalizationCache and Preferences as final fields; the constructor takes the cache
 * first, the opposite of the field order.
 */
package settings4;

import localization.LocalizationCache;
import my.beeline.hub.data.preferences.Preferences;

public final class SettingsHolder {
   public final Preferences preferences;
   public final LocalizationCache client;

   public SettingsHolder(LocalizationCache client, Preferences preferences) {
      this.preferences = preferences;
      this.client = client;
   }
}
