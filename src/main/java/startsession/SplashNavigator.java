/*
 * Logs an unauthorized app start: it asks Preferences whether the session is authorized and, only
 * when it is not, sends a start_app_unauthorized event through the ScreenNavigator with the device
 * id.
 */
package startsession;

import app.analytics8.Event;
import app.device3.TokenProvider;
import app.screens3.ScreenNavigator;
import my.beeline.hub.data.preferences.Preferences;

public final class SplashNavigator {
   public final ScreenNavigator repository;
   public final TokenProvider deviceIdProvider;
   public final Preferences preferences;

   public SplashNavigator(ScreenNavigator repository, TokenProvider deviceIdProvider, Preferences preferences) {
      this.repository = repository;
      this.deviceIdProvider = deviceIdProvider;
      this.preferences = preferences;
   }

   public final void trackUnauthorizedStart() {
      if (!this.preferences.isAuth()) {
         // The event carries an immutable map with a single entry keyed deviceId.
         this.repository.logEvent(new Event("start_app_unauthorized", java.util.Collections.singletonMap("deviceId", this.deviceIdProvider.getDeviceId())));
      }

   }
}
