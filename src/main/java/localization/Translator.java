/*
 * Maps a localization key to text; getPayURL defaults to null.
 */
package localization;

public interface Translator {
    String translate(String key);

    default String getPayURL() {
        return null;
    }
}
