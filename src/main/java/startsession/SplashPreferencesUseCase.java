/*
 * Holds only a Preferences reference given at construction and defines no methods.
 */
package startsession;

import my.beeline.hub.data.preferences.Preferences;

public final class SplashPreferencesUseCase {
   public final Preferences preferences;

   public SplashPreferencesUseCase(Preferences preferences) {
      this.preferences = preferences;
   }
}
