/*
 * Pairs a SettingsStore and a SettingsHolder, both set once at construction and never reassigned.
 */
package settings4;

import settings2.SettingsStore;

public final class SettingsBundle {
   public final SettingsStore first;
   public final SettingsHolder second;

   public SettingsBundle(SettingsStore first, SettingsHolder second) {
      this.first = first;
      this.second = second;
   }
}
