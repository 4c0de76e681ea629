/*
 * Supplies the current locale by reading it from LocalizationCache2 on each call, keeping no copy
 * of its own.
 */
package localization;

import localization2.LocalizationCache2;

public final class CachedLocaleProvider implements LocaleProvider {
    public final LocalizationCache2 localeCache;

    public CachedLocaleProvider(LocalizationCache2 localeCache) {
        this.localeCache = localeCache;
    }

    @Override
    public final String getLocale() {
        return this.localeCache.getLocale();
    }
}
