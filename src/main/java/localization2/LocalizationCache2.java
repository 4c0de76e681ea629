package localization2;

/**
 * Key lookup and clearing, plus the cache's timestamp and session id.
 */
public interface LocalizationCache2 {
    boolean containsKey(String str);

    void clear();

    long getTimestamp();

    String getSessionId();
}
