/*
 * Bundles a session use case, a preferences use case, analytics and a navigator into one holder
 * whose fields are each assigned once in the constructor.
 */
package startsession;

/**
 * Groups the four splash collaborators under the names SplashViewModel reads them by.
 */
public final class SplashDependencies {
   /**
    * Field names differ from their types, for example launchChecker holds a StartSessionUseCase,
    * so code must use the names as declared.
    */
   public final StartSessionUseCase launchChecker;
   public final SplashPreferencesUseCase startSessionResolver;
   public final SplashAnalytics analytics;
   public final SplashNavigator navigator;

   public SplashDependencies(StartSessionUseCase launchChecker, SplashPreferencesUseCase startSessionResolver, SplashAnalytics analytics, SplashNavigator navigator) {
      this.launchChecker = launchChecker;
      this.startSessionResolver = startSessionResolver;
      this.analytics = analytics;
      this.navigator = navigator;
   }
}
