package startsession;

import analytics6.CrashReporter;

/**
 * Holds only a CrashReporter reference and defines no behavior.
 */
public final class SecurityProviderInstaller {
   public final CrashReporter cache;

   public SecurityProviderInstaller(CrashReporter cache) {
      this.cache = cache;
   }
}
