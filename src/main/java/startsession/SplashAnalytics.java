package startsession;

import app.screens3.ScreenNavigator;

/**
 * Keeps the ScreenNavigator that reports splash errors.
 */
public final class SplashAnalytics {
   public final ScreenNavigator tracker;

   public SplashAnalytics(ScreenNavigator tracker) {
      this.tracker = tracker;
   }
}
