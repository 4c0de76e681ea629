package localization2;

import java.util.Map;

/**
 * String lookup by key; putAll adds a whole map of entries at once.
 */
public interface LocalizationCache {
    String getValue(String str);

    boolean isEmpty();

    void putAll(Map<String, String> map);
}
