package localization2;

import java.util.Map;

/**
 * String lookup by key, as its implementation `LocalizationStore` declares it; setLocalizations
 * replaces the whole map of entries at once.
 */
public interface LocalizationCache {
    String translate(String key);

    boolean isEmpty();

    void setLocalizations(Map<String, String> localizations);
}
