package startsession;

import cache.CacheStorage;

/**
 * Holds only a CacheStorage reference and defines no behavior.
 */
public final class SecurityProviderInstaller {
   public final CacheStorage cache;

   public SecurityProviderInstaller(CacheStorage cache) {
      this.cache = cache;
   }
}
