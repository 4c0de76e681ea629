package startsession;

/**
 * Groups the four splash collaborators. Field names differ from their types; tracker holds the
 * SplashNavigator.
 */
public final class SplashDependencies {
   public final StartSessionUseCase updateUseCase;
   public final SplashPreferencesUseCase preferences;
   public final SplashAnalytics repository;
   public final SplashNavigator tracker;

   public SplashDependencies(StartSessionUseCase updateUseCase, SplashPreferencesUseCase preferences, SplashAnalytics repository, SplashNavigator tracker) {
      this.updateUseCase = updateUseCase;
      this.preferences = preferences;
      this.repository = repository;
      this.tracker = tracker;
   }
}
