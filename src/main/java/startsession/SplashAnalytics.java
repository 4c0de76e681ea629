package startsession;

import app.screens3.ScreenNavigator;

/**
 * Keeps a ScreenNavigator in a field named repository.
 */
public final class SplashAnalytics {
   public final ScreenNavigator repository;

   public SplashAnalytics(ScreenNavigator repository) {
      this.repository = repository;
   }
}
