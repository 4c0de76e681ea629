package localization2;

/**
 * The stored locale and the time of the last localization update, as its implementation
 * `LocalePreferences` declares them (and `localization.CachedLocaleProvider` reads the locale).
 */
public interface LocalizationCache2 {
    void saveLastUpdateTime();

    long getLastUpdateTime();

    String getLocale();

    boolean setLocale(String locale);
}
